/*
 * Groups credit transactions under a title and a date, both kept as strings.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class AggregatedCreditHistoryDto(
    @SerializedName("title") val title: String,
    @SerializedName("date") val date: String,
    @SerializedName("transactions") val transactions: List<CreditHistoryDto>
)
