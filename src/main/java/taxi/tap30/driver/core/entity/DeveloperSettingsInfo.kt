package taxi.tap30.driver.core.entity

data class DeveloperSettingsInfo(
        val isUserMockLocationUsed: Boolean,
        val lat: Float,
        val lon: Float,
        val accuracy: Float,
        val bearing: Float,
        val interval: Int = 5,
        val speed: Float
) {
    /**
     * Null unless mocking is on and lat is nonzero; latitude exactly 0f counts as unset.
     */
    fun getMockLocation(): DriverLocation? =
            if (isUserMockLocationUsed && lat != 0f)
                /**
                 * Timestamp is taken at call time, so each call gives a fresh one.
                 */
                DriverLocation(
                        tap30Location = Location(lat.toDouble(), lon.toDouble()),
                        timestamp = System.currentTimeMillis(),
                        accuracy = accuracy,
                        speed = 0f,
                        bearing = bearing,
                        altitude = null,
                        isMocked = false
                )
            else null
}
