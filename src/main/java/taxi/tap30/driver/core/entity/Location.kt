package taxi.tap30.driver.core.entity

import UGL.OJW
import java.io.Serializable

data class Location(

    @field:OJW("latitude") val latitude: Double,

    @field:OJW("longitude") val longitude: Double

) : Serializable {

    /**
     * Replaces the data-class format; e.g. 35.7, 51.4 prints "latitude: 35.7, longitude: 51.4".
     */
    override fun toString(): String = "latitude: $latitude, longitude: $longitude"
}
