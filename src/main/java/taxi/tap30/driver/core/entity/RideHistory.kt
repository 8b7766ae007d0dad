/*
 * Holds one past ride as a serializable record and gives Java code a factory that turns a nullable
 * epoch Long into the TimeEpoch wrapper, keeping null as null.
 */
package taxi.tap30.driver.core.entity

import java.io.Serializable

/**
 * The JvmName on createdAt fixes the Java getter name, which Kotlin would otherwise mangle because
 * the property's type is a value class.
 */
data class RideHistory(
    val id: Int,
    val status: RideStatus,
    val carCategory: ServiceCategoryType,
    val origin: String,
    val destinations: List<String>,
    val price: Int,
    @get:JvmName("getCreatedAt") val createdAt: TimeEpoch?
) : Serializable {
    companion object {
        /** For Java callers, which cannot reach a constructor that takes a value class. */
        @JvmStatic
        fun create(id: Int, status: RideStatus, carCategory: ServiceCategoryType, origin: String, destinations: List<String>, price: Int, createdAt: Long?) =
            RideHistory(id, status, carCategory, origin, destinations, price, createdAt?.let { TimeEpoch(it) })
    }
}
