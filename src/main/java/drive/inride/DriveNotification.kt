/*
 * Kinds of in-ride notice for the screen: a mission message, ride change texts, or one ride's
 * payment details.
 */
package drive.inride

import taxi.tap30.driver.core.entity.PaymentMethod

sealed class DriveNotification {
    data class MissionNotification(val message: String) : DriveNotification()
    data class RideStateChangesNotification(val messages: List<String>) : DriveNotification()
    data class PaymentInfoNotification(val passengerShare: Long?, val paymentMethod: PaymentMethod) : DriveNotification()
}
