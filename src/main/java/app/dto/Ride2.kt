/*
 * Holds a ride as Gson reads it: origin and destinations, status, waiting time and passenger
 * details, payment method with tips, notes and receipt items, the ride report, and an optional
 * cancellation compensation message.
 */
package app.dto

import com.google.gson.annotations.SerializedName
import taxi.tap30.driver.core.entity.DriverMessage

/**
 * The receiptItems key maps to driverRideReceiptItems, so search for the Kotlin name and not the
 * key. The passenger count, passenger share, pick-up end time, receipt items, compensation message
 * and request description are the nullable fields.
 */
data class Ride2(
    @SerializedName("id") val id: Int,
    @SerializedName("origin") val origin: Destination,
    @SerializedName("destinations") val destinations: List<Destination>,
    @SerializedName("status") val status: RideStatus2,
    @SerializedName("waitingTime") val waitingTime: Int,
    @SerializedName("passengerFullName") val passengerFullName: String,
    @SerializedName("passengerPhoneNumber") val passengerPhoneNumber: String,
    @SerializedName("numberOfPassengers") val numberOfPassengers: Int?,
    @SerializedName("paymentTips") val paymentTips: List<PaymentTipDto>,
    @SerializedName("receiptItems") val driverRideReceiptItems: List<RideReceiptItemDto>?,
    @SerializedName("isPassengerRated") val isPassengerRated: Boolean,
    @SerializedName("rideReport") val rideReport: RideReportDto,
    @SerializedName("paymentMethod") val paymentMethod: PaymentMethodDto,
    @SerializedName("passengerShare") val passengerShare: Long?,
    @SerializedName("pickUpEndTime") val pickUpEndTime: Long?,
    @SerializedName("paymentNotes") val paymentNotes: List<String>,
    @SerializedName("cancellationCompensationMessage") val cancellationCompensationMessage: InformativeMessageDto?,
    @SerializedName("requestDescription") val requestDescription: DriverMessage?
)
