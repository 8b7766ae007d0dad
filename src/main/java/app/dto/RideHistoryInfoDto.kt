/*
 * Carries one ride history entry for Gson, binding each property to the JSON key of the same name.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * createdAt is kept as an unparsed String, and price as a whole-number Int.
 */
data class RideHistoryInfoDto(
    @SerializedName("id") val id: Int,
    @SerializedName("status") val status: RideStatus2,
    @SerializedName("carCategory") @get:JvmName("getCarCategory") val carCategory: ServiceCategoryTypeDto,
    @SerializedName("origin") val origin: String,
    @SerializedName("destinations") val destinations: List<String>,
    @SerializedName("price") val price: Int,
    @SerializedName("createdAt") val createdAt: String
)
