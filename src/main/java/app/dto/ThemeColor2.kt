/*
 * Wraps a single color string.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class ThemeColor2(
    @SerializedName("color") val color: String
)
