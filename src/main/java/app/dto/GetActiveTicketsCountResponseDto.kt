/*
 * Holds the number of active tickets, sent as the JSON integer "count".
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class GetActiveTicketsCountResponseDto(
    @field:SerializedName("count") val count: Int
)
