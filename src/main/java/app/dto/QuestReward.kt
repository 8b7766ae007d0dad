package app.dto

import java.io.Serializable
import json.JsonName
import taxi.tap30.driver.core.entity.TimeEpoch

/**
 * What a quest, or the driver's reward list, grants. The "type" key picks the subtype (see the
 * Gson type adapters).
 */
sealed class QuestReward : Serializable {

    data class Income(
        @JsonName("income") val income: Amounts
    ) : QuestReward() {
        data class Amounts(
            @JsonName("guaranteed") val guaranteed: Int,
            @JsonName("normal") val normal: Int,
            @JsonName("profit") val profit: Int
        ) : Serializable
    }

    data class Titled(
        @JsonName("title") val title: String
    ) : QuestReward()

    class GuaranteedRide : QuestReward()

    data class Timed(
        @JsonName("title") val title: String,
        @JsonName("endDate") val endDate: TimeEpoch
    ) : QuestReward()

    data class CommissionFree(
        @JsonName("title") val title: String,
        @JsonName("endDate") val endDate: TimeEpoch
    ) : QuestReward()
}
