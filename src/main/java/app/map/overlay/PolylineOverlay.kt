package app.map.overlay

import app.map.MapboxOverlayController
import app.map.annotation.LineAnnotation
import app.map.safeRemoveLayer
import app.map.safeRemoveSource
import app.map.toLineFeatureCollection
import app.map.toPropertyList
import cartography.AttachmentHandler
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import overlay.LineOptions
import overlay.LineOptions2

/**
 * A [AttachmentHandler] for attaching/de-attaching [LineOptions2] to [MapboxOverlayController].
 *
 */
class PolylineOverlay : AttachmentHandler<MapboxOverlayController, LineOptions2, LineOptions> {

    /**
     * Attach overlay to the [mapViewHandler].
     *
     * @param mapAttachment The map attachment.
     * @param mapViewHandler The wrapper/handler for the map view.
     *
     * @return An [LineOptions] to be saved along with the [mapAttachment].
     *
     */
    override fun attach(
        mapAttachment: LineOptions2,
        mapViewHandler: MapboxOverlayController
    ): LineOptions {

        // The ids are derived from the attachment's hashCode, and detach recomputes them. The hash
        // must stay stable while the line is attached, and lines with equal hashes share ids.
        val layerId = mapAttachment.layerId()
        val sourceId = mapAttachment.sourceId()

        val initialLayer = LineLayer(layerId, sourceId)
        // Every line property comes from toPropertyList, and nothing else is set on the layer
        // here.
        val initialLayerWithProperties =
            initialLayer.withProperties(*mapAttachment.toPropertyList().toTypedArray())

        val polyline = mapAttachment.nodes.toLineFeatureCollection()
        // Line metrics make the source compute line progress. Mapbox needs this for line-gradient
        // styling, and without it such gradients do not render.
        val initialSource = GeoJsonSource(
            sourceId,
            polyline,
            GeoJsonOptions().withLineMetrics(true)
        )

        // A missing zIndex places the layer at 0. Lines register no icon.
        mapViewHandler.addSourceLayer(
            source = initialSource,
            layer = initialLayerWithProperties,
            zIndex = mapAttachment.zIndex?.toFloat() ?: 0f,
            iconPair = null
        )

        return mapViewHandler.addPolyline(
            mapAttachment = mapAttachment,
            annotation = LineAnnotation(
                mapAttachment,
                mapViewHandler.style,
                initialLayerWithProperties,
                initialSource,
                polyline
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
        mapAttachment: LineOptions2,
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

        mapViewHandler.removePolyline(polyline = mapAttachment)
    }

    private companion object {

        /**
         * Produces a hash for this [LineOptions2].
         *
         * @param lineOptions The [LineOptions2] that will be hashed.
         *
         * @return The hash of this [LineOptions2].
         *
         */
        fun hashOf(lineOptions: LineOptions2): String {
            return lineOptions.hashCode().toString()
        }

        /**
         * Produces an identifier to be used in attaching source to the map view.
         *
         * @param this@sourceId The [LineOptions2] that will be used in identifier generation.
         *
         * @return The source identifier of this [LineOptions2].
         *
         */
        fun LineOptions2.sourceId(): String {
            return "polyline-source-id-${hashOf(lineOptions = this)}"
        }

        /**
         * Produces an identifier to be used in attaching layer to the map view.
         *
         * @param this@layerId The [LineOptions2] that will be used in identifier generation.
         *
         * @return The layer identifier of this [LineOptions2].
         *
         */
        fun LineOptions2.layerId(): String {
            // For example, a hashCode of 9 gives "polyline-layer-id-9" and "polyline-source-id-9".
            // The prefix separates lines from other overlay kinds with the same hash.
            return "polyline-layer-id-${hashOf(lineOptions = this)}"
        }
    }
}
