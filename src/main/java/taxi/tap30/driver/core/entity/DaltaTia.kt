package taxi.tap30.driver.core.entity

import java.io.Serializable

/**
 * A ride proposal offered to the driver. reviewingTime and receivedMillis are milliseconds.
 */
data class DaltaTia(
    val id: DaltaTiaId,
    val rideId: RideId,
    val price: Long,
    val origin: Place,
    val destinations: List<Place>,
    val driverEta: Int?,
    val rideEta: Int?,
    val daltaTiaSource: DaltaTiaSource,
    val buttonText: String,
    val themeColor: String,
    val reviewingTime: Long,
    val tags: List<DaltaTiaTag>,
    val receivedMillis: Long,
    val isForwardlyDispatched: Boolean
) : Serializable {

    /**
     * The origin's address followed by each destination's, in riding order.
     */
    val addresses: List<String>
        get() = listOf(origin.address) + destinations.map { it.address }
}
