/*
 * A marker listener that consumes no clicks, so the map keeps its default marker handling.
 */
package app.util

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

/**
 * A [GoogleMap.OnMarkerClickListener] which does nothing.
 */
object NoOpMarkerClickListener: GoogleMap.OnMarkerClickListener {

    override fun onMarkerClick(marker: Marker?) = false

}
