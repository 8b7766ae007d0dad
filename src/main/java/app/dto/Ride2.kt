package app.dto

import json.JsonName
import taxi.tap30.driver.core.entity.DriverMessage

data class Ride2(
    @JsonName("id") val id: Int,
    @JsonName("origin") val origin: Destination,
    @JsonName("destinations") val destinations: List<Destination>,
    @JsonName("status") val status: RideStatus2,
    @JsonName("waitingTime") val waitingTime: Int,
    @JsonName("passengerFullName") val passengerFullName: String,
    @JsonName("passengerPhoneNumber") val passengerPhoneNumber: String,
    @JsonName("numberOfPassengers") val numberOfPassengers: Int?,
    @JsonName("paymentTips") val paymentTips: List<PaymentTipDto>,
    @JsonName("receiptItems") val driverRideReceiptItems: List<RideReceiptItemDto>?,
    @JsonName("isPassengerRated") val isPassengerRated: Boolean,
    @JsonName("rideReport") val rideReport: RideReportDto,
    @JsonName("paymentMethod") val paymentMethod: PaymentMethodDto,
    @JsonName("passengerShare") val passengerShare: Long?,
    @JsonName("pickUpEndTime") val pickUpEndTime: Long?,
    @JsonName("paymentNotes") val paymentNotes: List<String>,
    @JsonName("cancellationCompensationMessage") val cancellationCompensationMessage: InformativeMessageDto?,
    @JsonName("requestDescription") val requestDescription: DriverMessage?
)
