package app.dto

import java.io.Serializable
import json.JsonName

data class AdventureLevel(
    @JsonName("quests") val quests: List<Quest>
) : Serializable
