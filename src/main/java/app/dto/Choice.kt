package app.dto

import json.JsonName

/**
 * isSelected is nullable and has no JsonName annotation, unlike id and text.
 */
data class Choice(
    @JsonName("id") val id: Int,
    @JsonName("text") val text: String,
    val isSelected: Boolean?,
)
