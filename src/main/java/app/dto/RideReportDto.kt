/*
 * Summarises a ride for a report: passenger name, payment message, destinations and waiting time.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class RideReportDto(
    @field:SerializedName("passengerName") val passengerName: String,
    @field:SerializedName("paymentMessage") val paymentMessage: String,
    @field:SerializedName("destinations") val destinations: List<Destination>,
    @field:SerializedName("waitingTime") val waitingTime: Int
)
