/*
 * Wraps the list of TicketDto entries that Gson reads from the tickets key.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class GetTicketsResponseDto(
    @SerializedName("tickets") val tickets: List<TicketDto>
)
