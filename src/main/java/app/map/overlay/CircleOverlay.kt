package app.map.overlay

import app.map.MapboxOverlayController
import app.map.annotation.CircleAnnotation
import app.map.safeRemoveLayer
import app.map.safeRemoveSource
import app.map.setupCircleProperties
import app.map.toCirclePolygon
import app.map.toPoint
import cartography.AttachmentHandler
import com.mapbox.geojson.Polygon
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import overlay.CircleOptions2
import overlay.MapCircle

/**
 * A [AttachmentHandler] for attaching/de-attaching [MapCircle] to [MapboxOverlayController].
 *
 */
class CircleOverlay : AttachmentHandler<MapboxOverlayController, MapCircle, CircleOptions2> {

    /**
     * Attach overlay to the [mapViewHandler].
     *
     * @param mapAttachment The map attachment.
     * @param mapViewHandler The wrapper/handler for the map view.
     *
     * @return An [CircleOptions2] to be saved along with the [mapAttachment].
     *
     */
    override fun attach(
        mapAttachment: MapCircle,
        mapViewHandler: MapboxOverlayController
    ): CircleOptions2 {

        // The ids are derived from the attachment's hashCode, and detach recomputes them. The hash
        // must stay stable while the circle is attached, and circles with equal hashes share ids.
        val layerId = mapAttachment.layerId()
        val sourceId = mapAttachment.sourceId()

        val initialLayer = FillLayer(layerId, sourceId)
        // Fill colour and visibility are set by this helper rather than through withProperties.
        initialLayer.setupCircleProperties(mapAttachment.fillColor, mapAttachment.visible)

        // The circle is drawn as a polygon built around the marker from the given radius, not as a
        // native circle layer.
        val circulePolygon = mapAttachment.marker.toCirclePolygon(
            radius = mapAttachment.radius
        )

        val points = circulePolygon.map {
            it.toPoint()
        }

        // fromLngLats takes a list of rings, so wrapping the points in one list makes a single
        // outer ring with no holes.
        val polygon = Polygon.fromLngLats(listOf(points))
        // Unlike the other overlays, this source holds a bare Polygon geometry rather than a
        // feature collection.
        val initialSource = GeoJsonSource(sourceId, polygon)

        mapViewHandler.addSourceLayer(
            source = initialSource,
            layer = initialLayer,
            zIndex = mapAttachment.zIndex?.toFloat() ?: 0f,
            iconPair = null
        )

        return mapViewHandler.addCircle(
            mapAttachment = mapAttachment,
            annotation = CircleAnnotation(
                mapAttachment,
                mapViewHandler.style,
                initialLayer,
                initialSource,
                polygon
            )
        )
    }

    /**
     * Detach overlay from the [mapViewHandler].
     *
     * @param mapAttachment The map attachment.
     * @param mapViewHandler The wrapper/handler for the map view.
     *
     */
    override fun detach(
        mapAttachment: MapCircle,
        mapViewHandler: MapboxOverlayController
    ) {
        // The layer is removed before the source, because Mapbox will not remove a source still
        // used by a layer.
        mapViewHandler.style.safeRemoveLayer(layerId = mapAttachment.layerId())
        mapViewHandler.style.safeRemoveSource(sourceId = mapAttachment.sourceId())

        mapViewHandler.removeSourceLayer(
            layerId = mapAttachment.layerId(),
            sourceId = mapAttachment.sourceId(),
            iconId = null
        )

        mapViewHandler.removeCircle(circle = mapAttachment)
    }

    private companion object {

        /**
         * Produces a hash for this [MapCircle].
         *
         * @param circleOptions The [MapCircle] that will be hashed.
         *
         * @return The hash of this [MapCircle].
         *
         */
        fun hashOf(circleOptions: MapCircle): String {
            return circleOptions.hashCode().toString()
        }

        /**
         * Produces an identifier to be used in attaching source to the map view.
         *
         * @param this@sourceId The [MapCircle] that will be used in identifier generation.
         *
         * @return The source identifier of this [MapCircle].
         *
         */
        fun MapCircle.sourceId(): String {
            // For example, a hashCode of 15 gives "circle-source-id-15" and "circle-layer-id-15".
            // The prefix keeps circles apart from other overlay kinds with the same hash.
            return "circle-source-id-${hashOf(circleOptions = this)}"
        }

        /**
         * Produces an identifier to be used in attaching layer to the map view.
         *
         * @param this@layerId The [MapCircle] that will be used in identifier generation.
         *
         * @return The layer identifier of this [MapCircle].
         *
         */
        fun MapCircle.layerId(): String {
            return "circle-layer-id-${hashOf(circleOptions = this)}"
        }

        /**
         * Produces an identifier to be used in attaching icon to the map view.
         *
         * @param this@iconId The [MapCircle] that will be used in identifier generation.
         *
         * @return The icon identifier of this [MapCircle].
         *
         */
        fun MapCircle.iconId(): String {
            return "circle-icon-id-${hashOf(circleOptions = this)}"
        }
    }
}
