package app.map.overlay

import app.map.LayerOptions
import app.map.MapboxOverlayController
import app.map.SymbolMarker
import app.map.safeRemoveLayer
import app.map.safeRemoveSource
import app.map.setup
import app.map.toFeatureCollection
import app.map.toVisibility
import cartography.AttachmentHandler
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import overlay.MapOverlay
import overlay.MarkerProperties

/**
 * A [AttachmentHandler] for attaching/de-attaching [MapOverlay] to [MapboxOverlayController].
 *
 */
class MarkerOverlay : AttachmentHandler<MapboxOverlayController, MapOverlay, MarkerProperties> {

    /**
     * Attach overlay to the [mapViewHandler].
     *
     * @param mapAttachment The map attachment.
     * @param mapViewHandler The wrapper/handler for the map view.
     *
     * @return An [MarkerProperties] to be saved along with the [mapAttachment].
     *
     */
    override fun attach(
        mapAttachment: MapOverlay,
        mapViewHandler: MapboxOverlayController
    ): MarkerProperties {

        // All three ids (layer, source, icon) are derived from the attachment's hashCode, and
        // detach recomputes them. The hash must not change while the marker is attached, and equal
        // hashes share ids.
        val layerId = mapAttachment.layerId()
        val sourceId = mapAttachment.sourceId()

        val initialLayer = SymbolLayer(layerId, sourceId).apply {
            // The icon-image name must match the id the icon is registered under through iconPair
            // below, or the symbols draw without an image. Overlap is off, so a marker whose icon
            // collides with other symbols is hidden instead of drawn on top.
            setProperties(
                PropertyFactory.iconImage(mapAttachment.iconId()),
                toVisibility(mapAttachment.visible),
                PropertyFactory.iconAllowOverlap(false),
                PropertyFactory.iconRotate(mapAttachment.rotation)
            )
        }

        // Alpha and anchor are applied after the base properties set above.
        initialLayer.setup(
            LayerOptions(
                alpha = mapAttachment.alpha,
                anchor = mapAttachment.anchor
            )
        )

        val markers = mapAttachment.markers.toFeatureCollection()
        val initialSource = GeoJsonSource(sourceId, markers)

        // iconPair hands the icon to the controller under iconId, the same name the icon-image
        // property refers to.
        mapViewHandler.addSourceLayer(
            source = initialSource,
            layer = initialLayer,
            zIndex = mapAttachment.zIndex?.toFloat() ?: 0f,
            iconPair = Pair(mapAttachment.iconId(), mapAttachment.icon)
        )

        return mapViewHandler.addMarker(
            mapOverlay = mapAttachment,
            annotation = SymbolMarker(
                mapAttachment,
                mapViewHandler.style,
                initialLayer,
                initialSource,
                mapAttachment.iconId(),
                markers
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
        mapAttachment: MapOverlay,
        mapViewHandler: MapboxOverlayController,
    ) {
        // The layer goes before the source, since Mapbox refuses to remove a source that a layer
        // still uses.
        mapViewHandler.style.safeRemoveLayer(layerId = mapAttachment.layerId())
        mapViewHandler.style.safeRemoveSource(sourceId = mapAttachment.sourceId())

        // Passing iconId lets the controller drop the marker's image together with its source and
        // layer.
        mapViewHandler.removeSourceLayer(
            layerId = mapAttachment.layerId(),
            sourceId = mapAttachment.sourceId(),
            iconId = mapAttachment.iconId()
        )

        mapViewHandler.removeMarker(mapOverlay = mapAttachment)
    }

    private companion object {

        /**
         * Produces a hash for this [MapOverlay].
         *
         * @param mapOverlay The [MapOverlay] that will be hashed.
         *
         * @return The hash of this [MapOverlay].
         *
         */
        fun hashOf(mapOverlay: MapOverlay): String {
            return mapOverlay.hashCode().toString()
        }

        /**
         * Produces an identifier to be used in attaching source to the map view.
         *
         * @param this@sourceId The [MapOverlay] that will be used in identifier generation.
         *
         * @return The source identifier of this [MapOverlay].
         *
         */
        fun MapOverlay.sourceId(): String {
            return "marker-source-id-${hashOf(mapOverlay = this)}"
        }

        /**
         * Produces an identifier to be used in attaching layer to the map view.
         *
         * @param this@layerId The [MapOverlay] that will be used in identifier generation.
         *
         * @return The layer identifier of this [MapOverlay].
         *
         */
        fun MapOverlay.layerId(): String {
            return "marker-layer-id-${hashOf(mapOverlay = this)}"
        }

        /**
         * Produces an identifier to be used in attaching icon to the map view.
         *
         * @param this@iconId The [MapOverlay] that will be used in identifier generation.
         *
         * @return The icon identifier of this [MapOverlay].
         *
         */
        fun MapOverlay.iconId(): String {
            // For example, a hashCode of 7 gives "marker-icon-id-7", alongside "marker-layer-id-7"
            // and "marker-source-id-7". All three ids of one marker share the same suffix.
            return "marker-icon-id-${hashOf(mapOverlay = this)}"
        }
    }
}
