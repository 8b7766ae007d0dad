/*
 * Ride report: passenger name, payment message, destinations and waiting time.
 */
package taxi.tap30.driver.core.entity

import java.io.Serializable

data class RideReport(
    val passengerName: String,
    val paymentMessage: String,
    val destinations: List<Place>,
    val waitingTime: Int
) : Serializable
