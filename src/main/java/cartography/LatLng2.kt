/*
 * Stores one serializable geographic point as a latitude and longitude pair.
 */
package cartography

import java.io.Serializable

data class LatLng2(
    val latitude: Double,
    val longitude: Double
) : Serializable {

    override fun toString(): String {
        return "LatLng(latitude=$latitude, longitude=$longitude)"
    }
}
