package app.dto

import json.JsonName

data class DaltaTiaTagDto(
    @JsonName("id") val id: String,
    @JsonName("name") val name: String,
    @JsonName("icon") val icon: String,
    @JsonName("color") val color: String
)
