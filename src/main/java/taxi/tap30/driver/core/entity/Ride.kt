/*
 * Holds one ride's data as an immutable Kotlin data class, with generated equals, hashCode and
 * copy; being Serializable, Java serialization of a Ride fails at runtime if any property value is
 * not serializable.
 */
package taxi.tap30.driver.core.entity

import java.io.Serializable

/**
 * Only requestDescription has a default (null), so every other property must be passed when
 * constructing a Ride.
 */
data class Ride(
    val id: RideId,
    val origin: Place,
    val destinations: List<Place>,
    val status: RideStatus,
    val waitingTime: Int,
    val passengerFullName: String,
    val passengerPhoneNumber: String,
    val numberOfPassengers: Int?,
    val paymentTips: List<PaymentTip>,
    val driverRideReceiptItems: List<DriverRideReceiptItem>?,
    val isPassengerRated: Boolean,
    val rideReport: RideReport,
    val paymentMethod: PaymentMethod,
    val passengerShare: Long?,
    val pickUpEndTime: Long?,
    val paymentNotes: List<String>,
    val cancellationCompensationMessage: DriverMessage?,
    val requestDescription: DriverMessage? = null
) : Serializable
