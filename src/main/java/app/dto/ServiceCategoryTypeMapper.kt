/*
 * Maps the server's category type to the core ServiceCategoryType; the file-level JvmName lets
 * Java call it through ServiceCategoryTypeMapper.
 */
@file:JvmName("ServiceCategoryTypeMapper")

package app.dto

import taxi.tap30.driver.core.entity.ServiceCategoryType

/**
 * A category the app doesn't know maps to OTHER.
 */
@JvmName("toServiceCategoryType")
fun ServiceCategoryTypeDto.toServiceCategoryType(): ServiceCategoryType =
    when (this) {
        // Only NORMAL, LINE and ASSISTANT map by name; the else branch sends every other DTO value
        // to OTHER.
        ServiceCategoryTypeDto.NORMAL -> ServiceCategoryType.NORMAL
        ServiceCategoryTypeDto.LINE -> ServiceCategoryType.LINE
        ServiceCategoryTypeDto.ASSISTANT -> ServiceCategoryType.ASSISTANT
        else -> ServiceCategoryType.OTHER
    }
