/*
 * One past drive: id, DriveStatus2, car category, a createdAt string, an Int price and its
 * checkpoints. The carCategory getter is pinned to the JVM name getCarCategory.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class DriveHistoryDto(
    @SerializedName("id") val id: String,
    @SerializedName("status") val status: DriveStatus2,
    @SerializedName("carCategory") @get:JvmName("getCarCategory") val carCategory: ServiceCategoryTypeDto,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("price") val price: Int,
    @SerializedName("checkpoints") val checkpoints: List<CheckpointDto>
)
