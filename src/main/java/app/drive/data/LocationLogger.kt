package app.drive.data

interface LocationLogger {
    /**
     * Takes no location.
     */
    suspend fun logLocation()
}
