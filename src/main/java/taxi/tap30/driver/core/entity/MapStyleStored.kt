package taxi.tap30.driver.core.entity

/**
 * The form of MapStyle kept in the preferences: "GOOGLE", or "MAPBOX" with its style URL.
 */
data class MapStyleStored(
    val type: String,
    val styleUrl: String?
) {
    fun toMapStyle(): MapStyle =
        if (type == MAPBOX && styleUrl != null) MapStyle.MapBox(styleUrl) else MapStyle.Google

    companion object {
        const val GOOGLE = "GOOGLE"
        const val MAPBOX = "MAPBOX"
    }
}
