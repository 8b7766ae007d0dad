package app.dto

import java.io.Serializable
import json.JsonName

data class Adventure(
    @JsonName("id") val id: String,
    @JsonName("title") val title: String,
    @JsonName("levels") val levels: List<AdventureLevel>
) : Serializable
