/*
 * Holds the parts of a plate number as Gson-read strings, with its background and text colors also
 * kept as raw strings.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class PlateNumberDto(
    @SerializedName("iranText") val iranText: String,
    @SerializedName("iranNumber") val iranNumber: String,
    @SerializedName("plateNumber") val plateNumber: String,
    @SerializedName("bgColor") val bgColor: String,
    @SerializedName("textColor") val textColor: String,
)
