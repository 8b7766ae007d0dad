package app.map.overlay

import app.map.MapboxOverlayController
import app.map.annotation.MultiPolygonAnnotation
import app.map.safeRemoveLayer
import app.map.safeRemoveSource
import app.map.toMultiPolygonFeatureCollection
import cartography.AttachmentHandler
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.PropertyValue
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import overlay.FillMultiPolygonOptions
import overlay.MapOverlayAttachable

/**
 * A [AttachmentHandler] for attaching/de-attaching [MapOverlayAttachable] to [MapboxOverlayController].
 *
 */
class MultiPolygonOverlay :
    AttachmentHandler<MapboxOverlayController, MapOverlayAttachable, FillMultiPolygonOptions> {

    /**
     * Attach overlay to the [mapViewHandler].
     *
     * @param mapAttachment The map attachment.
     * @param mapViewHandler The wrapper/handler for the map view.
     *
     * @return An [FillMultiPolygonOptions] to be saved along with the [mapAttachment].
     *
     */
    override fun attach(
        mapAttachment: MapOverlayAttachable,
        mapViewHandler: MapboxOverlayController
    ): FillMultiPolygonOptions {

        // The ids are derived from the attachment's hashCode, and detach recomputes them from the
        // same object. The hash must therefore not change while attached, and attachments with
        // equal hashes share ids.
        val layerId = mapAttachment.layerId()
        val sourceId = mapAttachment.sourceId()

        val properties = mutableListOf<PropertyValue<*>>().also {
            // polygons pairs a colour (first) with the geometries (second). That one colour fills
            // every polygon in the collection.
            val color = mapAttachment.polygons.first
            it.add(PropertyFactory.fillColor(color.hexString))
            // alpha becomes the fill opacity of the whole layer, not of individual polygons.
            it.add(PropertyFactory.fillOpacity(mapAttachment.alpha))
        }

        val initialLayer = FillLayer(layerId, sourceId)
        val initialLayerWithProperties = initialLayer.withProperties(*properties.toTypedArray())

        // The same collection object is given to both the source and the annotation.
        val polygon = mapAttachment.polygons.second.toMultiPolygonFeatureCollection()
        val initialSource = GeoJsonSource(sourceId, polygon)

        // A missing zIndex places the layer at 0, and no icon is registered.
        mapViewHandler.addSourceLayer(
            source = initialSource,
            layer = initialLayerWithProperties,
            zIndex = mapAttachment.zIndex?.toFloat() ?: 0f,
            iconPair = null
        )

        return mapViewHandler.addMultiPolygon(
            mapAttachment = mapAttachment,
            annotation = MultiPolygonAnnotation(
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
        mapAttachment: MapOverlayAttachable,
        mapViewHandler: MapboxOverlayController,
    ) {
        // The layer goes before the source, since Mapbox refuses to remove a source a layer still
        // uses.
        mapViewHandler.style.safeRemoveLayer(layerId = mapAttachment.layerId())
        mapViewHandler.style.safeRemoveSource(sourceId = mapAttachment.sourceId())

        mapViewHandler.removeSourceLayer(
            layerId = mapAttachment.layerId(),
            sourceId = mapAttachment.sourceId(),
            iconId = null
        )

        mapViewHandler.removeMultiPolygon(multiPolygon = mapAttachment)
    }

    private companion object {

        /**
         * Produces a hash for this [MapOverlayAttachable].
         *
         * @param mapOverlayAttachable The [MapOverlayAttachable] that will be hashed.
         *
         * @return The hash of this [MapOverlayAttachable].
         *
         */
        fun hashOf(mapOverlayAttachable: MapOverlayAttachable): String {
            return mapOverlayAttachable.hashCode().toString()
        }

        /**
         * Produces an identifier to be used in attaching source to the map view.
         *
         * @param this@sourceId The [MapOverlayAttachable] that will be used in identifier generation.
         *
         * @return The source identifier of this [MapOverlayAttachable].
         *
         */
        fun MapOverlayAttachable.sourceId(): String {
            // For example, a hashCode of 3 gives "multi-polygon-source-id-3". The "multi-polygon-"
            // prefix keeps these ids distinct from the "polygon-" ids of plain polygons with the
            // same hash.
            return "multi-polygon-source-id-${hashOf(mapOverlayAttachable = this)}"
        }

        /**
         * Produces an identifier to be used in attaching layer to the map view.
         *
         * @param this@layerId The [MapOverlayAttachable] that will be used in identifier generation.
         *
         * @return The layer identifier of this [MapOverlayAttachable].
         *
         */
        fun MapOverlayAttachable.layerId(): String {
            return "multi-polygon-layer-id-${hashOf(mapOverlayAttachable = this)}"
        }
    }
}
