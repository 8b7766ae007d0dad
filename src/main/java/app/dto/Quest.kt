package app.dto

import java.io.Serializable
import json.JsonName
import taxi.tap30.driver.core.entity.TimeEpoch

/**
 * One step of an adventure level. total and done count rides for ride-based quests and time for
 * time-based ones.
 */
data class Quest(
    @JsonName("id") val id: String,
    @JsonName("title") val title: String,
    @JsonName("type") val type: QuestType,
    @JsonName("status") val status: QuestStatus,
    @JsonName("reward") val reward: QuestReward,
    @JsonName("conditions") val conditions: List<String>,
    @JsonName("note") val note: String?,
    @JsonName("summary") val summary: String,
    @JsonName("total") val total: Int,
    @JsonName("done") val done: Int,
    @JsonName("startDate") @get:JvmName("getStartDate") val startDate: TimeEpoch,
    @JsonName("endDate") @get:JvmName("getEndDate") val endDate: TimeEpoch
) : Serializable
