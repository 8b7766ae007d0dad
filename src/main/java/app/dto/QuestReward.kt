package app.dto

import java.io.Serializable
import com.google.gson.annotations.SerializedName
import taxi.tap30.driver.core.entity.TimeEpoch

/**
 * What a quest, or the driver's reward list, grants. The "type" key picks the subtype (see the
 * Gson type adapters).
 */
sealed class QuestReward : Serializable {

    data class Income(
        @SerializedName("income") val income: Amounts
    ) : QuestReward() {
        data class Amounts(
            @SerializedName("guaranteed") val guaranteed: Int,
            @SerializedName("normal") val normal: Int,
            @SerializedName("profit") val profit: Int
        ) : Serializable
    }

    data class Titled(
        @SerializedName("title") val title: String
    ) : QuestReward()

    class GuaranteedRide : QuestReward()

    data class Timed(
        @SerializedName("title") val title: String,
        @SerializedName("endDate") val endDate: TimeEpoch
    ) : QuestReward()

    data class CommissionFree(
        @SerializedName("title") val title: String,
        @SerializedName("endDate") val endDate: TimeEpoch
    ) : QuestReward()
}
