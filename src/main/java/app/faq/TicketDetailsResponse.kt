/*
 * Gson response wrapper that exposes the JSON "ticket" object as ticketDetails.
 */
package app.faq

import com.google.gson.annotations.SerializedName

data class TicketDetailsResponse(
  @SerializedName("ticket") val ticketDetails: TicketDetails2
)
