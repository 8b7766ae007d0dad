package app.dto

import com.google.gson.annotations.SerializedName

/**
 * isSelected is nullable and has no SerializedName annotation, unlike id and text.
 */
data class Choice(
    @SerializedName("id") val id: Int,
    @SerializedName("text") val text: String,
    val isSelected: Boolean?,
)
