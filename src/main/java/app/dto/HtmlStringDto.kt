/*
 * Wraps a single string, read from the value key.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class HtmlStringDto(
    @SerializedName("value") val value: String
)
