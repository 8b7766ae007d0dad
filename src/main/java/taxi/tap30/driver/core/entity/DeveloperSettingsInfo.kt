/*
 * Holds mock-location settings with zero defaults and an interval of 5, and builds a
 * DriverLocation from them when asked.
 */
package taxi.tap30.driver.core.entity

data class DeveloperSettingsInfo(
        val isUserMockLocationUsed: Boolean = false,
        val lat: Float = 0f,
        val lon: Float = 0f,
        val accuracy: Float = 0f,
        val bearing: Float = 0f,
        val interval: Int = 5,
        val speed: Float = 0f
) {
    /**
     * Built anew on each read with the current time as timestamp; null unless the flag is set and
     * lat is nonzero, so an enabled setting with lat 0f still gives null.
     */
    val mockLocation: DriverLocation?
        get() =
            if (isUserMockLocationUsed && lat != 0f)
                DriverLocation(
                        tap30Location = Location(lat.toDouble(), lon.toDouble()),
                        timestamp = System.currentTimeMillis(),
                        accuracy = accuracy,
                        speed = speed,
                        bearing = bearing,
                        altitude = null,
                        isMocked = false
                )
            else null
}
