/*
 * Models a latitude/longitude rectangle that may wrap across the antimeridian, where a southwest
 * longitude greater than the northeast one marks a wrapped box. getCenter and containsLongitude
 * both test that ordering to choose plain or wrapped arithmetic, and including grows the box
 * toward a new point by whichever of the west or east longitude gaps is shorter. The nested
 * builder starts from a single-point box and folds each later point in through including.
 */
package cartography

import java.io.Serializable

data class LatLngBounds2(
    val southwest: LatLng2,
    val northeast: LatLng2
) : Serializable {

    fun getCenter(): LatLng2 {
        val latitude = (southwest.latitude + northeast.latitude) / 2.0
        var eastLongitude = northeast.longitude
        val westLongitude = southwest.longitude
        // Bounds crossing the antimeridian: shift the east edge by a full turn
        if (!(westLongitude <= eastLongitude)) {
            eastLongitude += 360.0
        }
        // Example: west 170 and east -170 make east 190 and a center of 180; the result is not
        // wrapped back into -180..180.
        val longitude = (eastLongitude + westLongitude) / 2.0
        return LatLng2(latitude = latitude, longitude = longitude)
    }

    val northWest: LatLng2 get() {
        return LatLng2(latitude = northeast.latitude, longitude = southwest.longitude)
    }

    val southEast: LatLng2 get() {
        return LatLng2(latitude = southwest.latitude, longitude = northeast.longitude)
    }

    fun including(latLng: LatLng2): LatLngBounds2 {
        var outSwlat = Math.min(southwest.latitude, latLng.latitude)
        var outNelat = Math.max(northeast.latitude, latLng.latitude)
        var outSwlng = southwest.longitude
        var outNelng = northeast.longitude
        if (!containsLongitude(outLng = latLng.longitude)) {
            // Picks the smaller stretch; for a box 0..10 and a point at 20, the west span is 340
            // and the east span is 10, so the northeast edge moves to 20.
            if (westSpan(outSwlng, latLng.longitude) < eastSpan(outNelng, latLng.longitude)) {
                outSwlng = latLng.longitude
            } else {
                outNelng = latLng.longitude
            }
        }
        return LatLngBounds2(
            southwest = LatLng2(latitude = outSwlat, longitude = outSwlng),
            northeast = LatLng2(latitude = outNelat, longitude = outNelng)
        )
    }

    fun containsLongitude(outLng: Double): Boolean {
        return if (southwest.longitude <= northeast.longitude) {
            southwest.longitude <= outLng && outLng <= northeast.longitude
        } else {
            southwest.longitude <= outLng || outLng <= northeast.longitude
        }
    }

    fun eastSpan(from: Double, to: Double): Double {
        // Adding 360 before the remainder keeps a negative difference from producing a negative
        // span when both inputs lie within -180..180.
        return (to - from + 360.0) % 360.0
    }

    fun westSpan(from: Double, to: Double): Double {
        return (from - to + 360.0) % 360.0
    }

    override fun toString(): String {
        return "LatLngBounds(southwest=$southwest, northeast=$northeast)"
    }

    class LatLngBoundsBuilder {
        private lateinit var latLngBounds: LatLngBounds2

        /**
         * Throws UninitializedPropertyAccessException if including was never called first.
         */
        fun build(): LatLngBounds2 {
            return latLngBounds
        }

        fun including(latLng: LatLng2): LatLngBoundsBuilder {
            if (!::latLngBounds.isInitialized) {
                latLngBounds = LatLngBounds2(
                    southwest = latLng,
                    northeast = latLng
                )
            } else
                latLngBounds = latLngBounds.including(latLng)
            return this
        }
    }
}
