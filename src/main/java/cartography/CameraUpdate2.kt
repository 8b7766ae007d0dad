/*
 * Describes a requested camera change as a set of nullable fields, where each factory fills only
 * the fields for one kind of move and leaves the others null; nothing here stops a caller from
 * setting several kinds at once through the constructor.
 */
package cartography

import java.io.Serializable

data class CameraUpdate2(
    val latLng: LatLng2? = null,
    val zoom: Float? = null,
    val bounds: LatLngBounds2? = null,
    val padding: Padding? = null,
    val scrollByX: Float? = null,
    val scrollByY: Float? = null
) : Serializable {

    override fun toString(): String {
        return "CameraUpdate(latLng=$latLng, zoom=$zoom, bounds=$bounds, padding=$padding, scrollByX=$scrollByX, scrollByY=$scrollByY)"
    }

    companion object {

        fun newLatLng(latLng: LatLng2): CameraUpdate2 {
            return CameraUpdate2(latLng = latLng)
        }

        fun newLatLngZoom(latLng: LatLng2, zoom: Float): CameraUpdate2 {
            return CameraUpdate2(latLng = latLng, zoom = zoom)
        }

        /**
         * Padding may stay null, so this bounds update can carry no padding at all.
         */
        fun newLatLngBounds(bounds: LatLngBounds2, padding: Padding? = null): CameraUpdate2 {
            return CameraUpdate2(bounds = bounds, padding = padding)
        }

        /**
         * Only the two scroll offsets are set; target, zoom and bounds stay null.
         */
        fun scrollBy(scrollByX: Float, scrollByY: Float): CameraUpdate2 {
            return CameraUpdate2(scrollByX = scrollByX, scrollByY = scrollByY)
        }
    }
}
