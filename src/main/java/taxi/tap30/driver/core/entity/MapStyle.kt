/*
 * Map style choice, which can be turned into its stored form for the preferences.
 */
package taxi.tap30.driver.core.entity

sealed class MapStyle {

    object Google : MapStyle()

    data class MapBox(val styleUrl: String) : MapStyle()

    /**
     * Google is stored with a null URL, while MapBox keeps its style URL.
     */
    fun toMapStyleStored(): MapStyleStored = when (this) {
        Google -> MapStyleStored(MapStyleStored.GOOGLE, null)
        is MapBox -> MapStyleStored(MapStyleStored.MAPBOX, styleUrl)
    }
}
