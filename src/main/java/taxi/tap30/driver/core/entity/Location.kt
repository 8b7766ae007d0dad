/*
 * Holds a coordinate pair that Gson maps to the JSON keys latitude and longitude, and that Java
 * serialization can write.
 */
package taxi.tap30.driver.core.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Location(

    @field:SerializedName("latitude") val latitude: Double,

    @field:SerializedName("longitude") val longitude: Double

) : Serializable {

    /**
     * Replaces the data-class default text, dropping the class name.
     */
    override fun toString(): String = "latitude: $latitude, longitude: $longitude"
}
