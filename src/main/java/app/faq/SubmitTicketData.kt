/*
 * Serializable ticket submission payload with Gson keys matching the property names; rideId may be
 * null.
 */
package app.faq

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubmitTicketData(
  @SerializedName("questionId") val questionId: String,
  @SerializedName("rideId") val rideId: Int?,
  @SerializedName("body") val body: String,
  @SerializedName("fields") val fields: List<ValuedField>
) : Serializable
