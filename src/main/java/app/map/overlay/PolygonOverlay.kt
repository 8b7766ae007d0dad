package app.map.overlay

import app.map.MapboxOverlayController
import app.map.annotation.PolygonAnnotation
import app.map.safeRemoveLayer
import app.map.safeRemoveSource
import app.map.toPolygonFeatureCollection
import cartography.AttachmentHandler
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.PropertyValue
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import overlay.PolygonOptions2
import overlay.MapPolygon

/**
 * A [AttachmentHandler] for attaching/de-attaching [MapPolygon] to [MapboxOverlayController].
 *
 */
class PolygonOverlay : AttachmentHandler<MapboxOverlayController, MapPolygon, PolygonOptions2> {

    /**
     * Attach overlay to the [mapViewHandler].
     *
     * @param mapAttachment The map attachment.
     * @param mapViewHandler The wrapper/handler for the map view.
     *
     * @return An [PolygonOptions2] to be saved along with the [mapAttachment].
     *
     */
    override fun attach(
        mapAttachment: MapPolygon,
        mapViewHandler: MapboxOverlayController
    ): PolygonOptions2 {

        // Both ids come from the attachment's hashCode, and detach recomputes them from the same
        // object. The hash must therefore stay the same between attach and detach. Two attachments
        // with equal hashes get the same ids.
        val layerId = mapAttachment.layerId()
        val sourceId = mapAttachment.sourceId()

        val properties = mutableListOf<PropertyValue<*>>().also {
            // With no fill colour, no fill-color property is added and the layer keeps the style's
            // default fill.
            mapAttachment.fillColor?.let { fillColor ->
                it.add(PropertyFactory.fillColor(fillColor))
            }
        }

        // The layer reads its features from the source named sourceId, so both must use the ids
        // computed above.
        val initialLayer = FillLayer(layerId, sourceId)
        val initialLayerWithProperties = initialLayer.withProperties(*properties.toTypedArray())

        val polygon = mapAttachment.nodes.toPolygonFeatureCollection()
        val initialSource = GeoJsonSource(sourceId, polygon)

        // A missing zIndex places the layer at 0. Polygons register no icon, hence the null icon
        // pair.
        mapViewHandler.addSourceLayer(
            source = initialSource,
            layer = initialLayerWithProperties,
            zIndex = mapAttachment.zIndex?.toFloat() ?: 0f,
            iconPair = null
        )

        // The value returned by the controller is what gets saved along with the attachment.
        return mapViewHandler.addPolygon(
            mapAttachment = mapAttachment,
            annotation = PolygonAnnotation(
                mapAttachment,
                mapViewHandler.style,
                initialLayerWithProperties,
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
        mapAttachment: MapPolygon,
        mapViewHandler: MapboxOverlayController,
    ) {
        // The layer is removed before its source, because Mapbox will not remove a source that a
        // layer still uses.
        mapViewHandler.style.safeRemoveLayer(layerId = mapAttachment.layerId())
        mapViewHandler.style.safeRemoveSource(sourceId = mapAttachment.sourceId())

        mapViewHandler.removeSourceLayer(
            layerId = mapAttachment.layerId(),
            sourceId = mapAttachment.sourceId(),
            iconId = null
        )

        mapViewHandler.removePolygon(polygon = mapAttachment)
    }

    private companion object {

        /**
         * Produces a hash for this [MapPolygon].
         *
         * @param polygonOptions The [MapPolygon] that will be hashed.
         *
         * @return The hash of this [MapPolygon].
         *
         */
        fun hashOf(polygonOptions: MapPolygon): String {
            return polygonOptions.hashCode().toString()
        }

        /**
         * Produces an identifier to be used in attaching source to the map view.
         *
         * @param this@sourceId The [MapPolygon] that will be used in identifier generation.
         *
         * @return The source identifier of this [MapPolygon].
         *
         *
         */
        fun MapPolygon.sourceId(): String {
            // For example, a hashCode of -42 gives "polygon-source-id--42", since a negative hash
            // yields a double dash. The "polygon-" prefix keeps these ids apart from other overlay
            // kinds with the same hash.
            return "polygon-source-id-${hashOf(polygonOptions = this)}"
        }

        /**
         * Produces an identifier to be used in attaching layer to the map view.
         *
         * @param this@layerId The [MapPolygon] that will be used in identifier generation.
         *
         * @return The layer identifier of this [MapPolygon].
         *
         */
        fun MapPolygon.layerId(): String {
            return "polygon-layer-id-${hashOf(polygonOptions = this)}"
        }
    }
}
