package app.dto

import java.io.Serializable
import com.google.gson.annotations.SerializedName
import taxi.tap30.driver.core.entity.TimeEpoch

/**
 * One step of an adventure level. total and done count rides for ride-based quests and time for
 * time-based ones.
 */
data class Quest(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: QuestType,
    @SerializedName("status") val status: QuestStatus,
    @SerializedName("reward") val reward: QuestReward,
    @SerializedName("conditions") val conditions: List<String>,
    @SerializedName("note") val note: String?,
    @SerializedName("summary") val summary: String,
    @SerializedName("total") val total: Int,
    @SerializedName("done") val done: Int,
    @SerializedName("startDate") @get:JvmName("getStartDate") val startDate: TimeEpoch,
    @SerializedName("endDate") @get:JvmName("getEndDate") val endDate: TimeEpoch
) : Serializable
