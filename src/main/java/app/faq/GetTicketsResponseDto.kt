/*
 * Gson maps the JSON "tickets" array into this list of TicketDto.
 */
package app.faq

import com.google.gson.annotations.SerializedName

data class GetTicketsResponseDto(
    @field:SerializedName("tickets")
    val tickets: List<TicketDto>,
)
