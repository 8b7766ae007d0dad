/*
 * Wraps the grouped credit histories under the creditHistories key.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class CreditHistoryData(
    @SerializedName("creditHistories") val creditHistories: List<AggregatedCreditHistoryDto>
)
