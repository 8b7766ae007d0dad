package app.faq

import json.JsonName
import java.io.Serializable

/**
 * JSON keys are fixed by the annotations; rideId is nullable, so a ticket may carry no ride.
 */
data class SubmitTicketData(
  @JsonName("questionId") val questionId: String,
  @JsonName("rideId") val rideId: Int?,
  @JsonName("body") val body: String,
  @JsonName("fields") val fields: List<ValuedField>
) : Serializable
