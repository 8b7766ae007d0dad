/*
 * A car's model, color and nested plate number, mapped from same-named JSON keys.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class CarDto(
    @SerializedName("model") val model: String,
    @SerializedName("color") val color: String,
    @SerializedName("plateNumber") val plateNumber: PlateNumberDto
)
