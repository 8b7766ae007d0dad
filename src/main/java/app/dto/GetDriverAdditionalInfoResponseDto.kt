/*
 * Gson-mapped response body whose only JSON key, "car", holds a CarDto.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class GetDriverAdditionalInfoResponseDto(
    @SerializedName("car")
    val car: CarDto,
)
