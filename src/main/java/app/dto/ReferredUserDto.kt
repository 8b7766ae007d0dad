/*
 * One referred user: their name and phone, progress as done out of total, remaining days, a
 * display color and a status from ReferredUserStatusDto.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class ReferredUserDto(
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("done") val done: Int,
    @SerializedName("total") val total: Int,
    @SerializedName("remainingDays") val remainingDays: Int,
    @SerializedName("color") val color: String,
    @SerializedName("status") val status: ReferredUserStatusDto
)
