/*
 * Holds a favorite destination status read by Gson; start time, end time and the destination may
 * each arrive as null.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class FavoriteDestinationStatusDto(
    @SerializedName("status") val favoriteDestinationStatusTypeDto: FavoriteDestinationStatusTypeDto,
    @SerializedName("startTime") val startTime: Long?,
    @SerializedName("endTime") val endTime: Long?,
    @SerializedName("favoriteDestination") val favoriteDestination: FavoriteDestinationDto?
)
