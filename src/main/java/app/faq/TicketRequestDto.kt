/*
 * Request body that puts ticket data under the JSON key "ticketData".
 */
package app.faq

import com.google.gson.annotations.SerializedName

data class TicketRequestDto(
    @SerializedName("ticketData") val submitTicketData: SubmitTicketData
)
