/*
 * Bundles three serializable map display switches for traffic, the my-location icon and the
 * my-location button, all off by default.
 */
package cartography

import java.io.Serializable

data class MapParams(
    val trafficEnabled: Boolean = false,
    val myLocationIconEnabled: Boolean = false,
    val myLocationButtonEnabled: Boolean = false
) : Serializable {

    override fun toString(): String {
        return "MapParams(trafficEnabled=$trafficEnabled, myLocationIconEnabled=$myLocationIconEnabled, myLocationButtonEnabled=$myLocationButtonEnabled)"
    }
}
