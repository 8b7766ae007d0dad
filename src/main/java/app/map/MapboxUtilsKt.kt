/*
 * Converts the app's map types (coordinates, bounds, padding, anchors, line caps, dash patterns,
 * line and polygon options, animation callbacks) into Mapbox SDK geometry, style values and
 * callbacks, and some Mapbox types back again. Each extension is stateless and builds a new value
 * from its receiver and arguments. The layer setup functions turn plain values or a LayerOptions
 * into PropertyValue entries and apply them to a style layer. initializeMapbox wires each overlay
 * type to MapboxOverlayController with its own handler. The style removal wrappers skip the call
 * unless the style is fully loaded.
 */
@file:JvmName("MapboxUtilsKt")

package app.map

import overlay.LineCap
import overlay.LineDashElement
import overlay.LineOptions
import overlay.LineOptions2
import overlay.MapCircle
import overlay.MapOverlay
import overlay.MapOverlayAttachable
import overlay.MapPolygon
import overlay.PolygonOptions2

import app.map.overlay.CircleOverlay
import app.map.overlay.MarkerOverlay
import app.map.overlay.MultiPolygonOverlay
import app.map.overlay.PolygonOverlay
import app.map.overlay.PolylineOverlay

import cartography.Anchor
import cartography.LatLng2
import cartography.LatLngBounds2
import cartography.MapAnimationCallback
import cartography.MapAttachmentRegistry
import cartography.Padding

import android.graphics.Color
import app.util.LocationConverters

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.expressions.Expression.interpolate
import com.mapbox.mapboxsdk.style.expressions.Expression.lineProgress
import com.mapbox.mapboxsdk.style.expressions.Expression.linear
import com.mapbox.mapboxsdk.style.expressions.Expression.rgba
import com.mapbox.mapboxsdk.style.expressions.Expression.stop
import com.mapbox.mapboxsdk.style.expressions.Expression.zoom
import com.mapbox.mapboxsdk.style.layers.CircleLayer
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.circleColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.circleRadius
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.circleStrokeColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.circleStrokeWidth
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAnchor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconOpacity
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineCap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineDasharray
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineJoin
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.visibility
import com.mapbox.mapboxsdk.style.layers.PropertyValue
import com.mapbox.mapboxsdk.style.layers.SymbolLayer

import taxi.tap30.driver.core.entity.Location

import java.util.UUID

import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sin

/**
 * Calls made while the style is still loading are ignored, so the image is not removed then.
 */
fun Style.safeRemoveImage(name: String) {
    if (isFullyLoaded) removeImage(name)
}

fun Style.safeRemoveLayer(layerId: String) {
    if (isFullyLoaded) removeLayer(layerId)
}

fun Style.safeRemoveSource(sourceId: String) {
    if (isFullyLoaded) removeSource(sourceId)
}

/**
 * true maps to VISIBLE and false to NONE; SymbolLayer.setup uses this for its optional visibility.
 */
fun toVisibility(visible: Boolean): PropertyValue<String> =
    visibility(if (visible) Property.VISIBLE else Property.NONE)

/**
 * The fill color is added only when non-null, so a null color leaves the layer's existing fill
 * color in place, while visibility is always set; the list is spread into the vararg
 * setProperties.
 */
fun FillLayer.setupCircleProperties(color: Int?, visible: Boolean) {
    setProperties(
        *mutableListOf<PropertyValue<*>>().apply {
            color?.let { add(fillColor(it)) }
            add(visibility(if (visible) Property.VISIBLE else Property.NONE))
        }.toTypedArray()
    )
}

fun CircleLayer.setupProperties(
    radius: Float, color: Int, stroke: Int, strokeWidth: Float?, visible: Boolean
) {
    // The radius grows linearly with zoom from 0 at zoom 0 to the full radius at zoom 13 and stays
    // there above it; for example, radius 10 at zoom 6.5 gives 5.
    setProperties(
        circleRadius(interpolate(linear(), zoom(), stop(0, 0), stop(13, radius))),
        circleColor(color),
        circleStrokeColor(stroke),
        circleStrokeWidth(strokeWidth),
        iconAllowOverlap(false),
        visibility(if (visible) Property.VISIBLE else Property.NONE)
    )
}

/**
 * Icon overlap is always allowed; anchor, visibility and opacity are applied only when set, so
 * null fields keep the layer's current values.
 */
fun SymbolLayer.setup(layerParams: LayerOptions) {
    setProperties(iconAllowOverlap(true))
    layerParams.anchor?.let { setProperties(iconAnchor(it.toMapboxAnchor())) }
    layerParams.visible?.let { setProperties(toVisibility(it)) }
    layerParams.alpha?.let { setProperties(iconOpacity(it.toFloat())) }
}

/**
 * Each call pairs one overlay type with MapboxOverlayController and a new handler instance.
 */
fun MapAttachmentRegistry.initializeMapbox() {
    setAttachmentHandler(MapOverlay::class.java, MapboxOverlayController::class.java, MarkerOverlay())
    setAttachmentHandler(MapPolygon::class.java, MapboxOverlayController::class.java, PolygonOverlay())
    setAttachmentHandler(LineOptions2::class.java, MapboxOverlayController::class.java, PolylineOverlay())
    setAttachmentHandler(MapOverlayAttachable::class.java, MapboxOverlayController::class.java, MultiPolygonOverlay())
    setAttachmentHandler(MapCircle::class.java, MapboxOverlayController::class.java, CircleOverlay())
}

fun LatLng2.toCirclePolygon(radius: Double): List<LatLng2> {
    // 45 points, 8 degrees apart; 6.371E6 is the earth's mean radius in meters
    val points = floor(45.0).toInt()
    // The radius is in meters and becomes an angular distance; for example, 6371 m gives 0.001
    // radians.
    val distanceRadians = radius / 6.371E6
    val centerLat = latitude * PI / 180
    val centerLon = longitude * PI / 180

    // Uses the great-circle destination formula. Bearing 0 points north: sin(bearing) is 0, so
    // longitude is unchanged and the latitude becomes the center latitude plus the angular
    // distance. Indices 0 to 44 give bearings 0 to 352 degrees, so the returned list holds 46
    // points.
    val pointAt = { index: Int ->
        val bearing = (8 * index).toDouble() * PI / 180

        val latResult = asin(sin(centerLat) * cos(distanceRadians) + cos(centerLat) * sin(distanceRadians) * cos(bearing))
        val latY = sin(bearing) * sin(distanceRadians) * cos(centerLat)
        val latX = cos(distanceRadians) - sin(centerLat) * sin(latResult)
        val lonResult = centerLon + atan2(latY, latX)

        LatLng2(latResult * 180 / PI, lonResult * 180 / PI)
    }

    // the first point is repeated to close the ring
    return (0 until points).map(pointAt) + pointAt(0)
}

/**
 * Despite the name this returns a MultiPolygon. Each bounds becomes one rectangle with no holes,
 * ringed NW, NE, SE, SW and back to NW so the ring is closed; an empty list gives a MultiPolygon
 * with no polygons.
 */
fun List<LatLngBounds2>.toMultiPolygonFeatureCollection(): MultiPolygon {
    return map { bounds ->
        val sw = bounds.southwest
        val ne = bounds.northeast

        Polygon.fromOuterInner(
            LineString.fromLngLats(
                listOf(
                    Point.fromLngLat(bounds.northWest.longitude, bounds.northWest.latitude),
                    Point.fromLngLat(bounds.northeast.longitude, bounds.northeast.latitude),
                    Point.fromLngLat(bounds.southEast.longitude, bounds.southEast.latitude),
                    Point.fromLngLat(bounds.southwest.longitude, bounds.southwest.latitude),
                    Point.fromLngLat(bounds.northWest.longitude, bounds.northWest.latitude)
                )
            )
        )
    }.run {
        MultiPolygon.fromPolygons(this)
    }
}

/**
 * Each point becomes its own feature with null properties and a random UUID id, so ids differ on
 * every call.
 */
fun List<LatLng2>.toFeatureCollection() = FeatureCollection.fromFeatures(
    map {
        Feature.fromGeometry(
            Point.fromLngLat(it.longitude, it.latitude), null, UUID.randomUUID().toString()
        )
    }
)

/**
 * The whole list becomes a single LineString feature, drawn in list order.
 */
fun List<LatLng2>.toLineFeatureCollection() = FeatureCollection.fromFeature(
    Feature.fromGeometry(LineString.fromLngLats(
        map { Point.fromLngLat(it.longitude, it.latitude) })
    )
)

/**
 * Returns a Polygon whose single outer ring is the list as given; the ring is not closed here, so
 * callers pass a list whose last point repeats the first, as toCirclePolygon does.
 */
fun List<LatLng2>.toPolygonFeatureCollection() = Polygon.fromLngLats(
    listOf(map { Point.fromLngLat(it.longitude, it.latitude) }.toList())
)

fun LatLng2.toLatLng() = LatLng(latitude, longitude)

fun Location.toLatLng(): LatLng2 = LocationConverters.toLatLng(this)

/**
 * LatLngBounds.from takes north latitude, east longitude, south latitude, west longitude, in that
 * order.
 */
fun LatLngBounds2.toLatLngBounds() = LatLngBounds.from(
    this.northeast.latitude,
    this.northeast.longitude,
    this.southwest.latitude,
    this.southwest.longitude
)

/**
 * GeoJSON points take longitude before latitude.
 */
fun LatLng2.toPoint() = Point.fromLngLat(longitude, latitude)

/**
 * Order is left, top, right, bottom; a null receiver gives all zeros.
 */
fun Padding?.toIntArray() = intArrayOf(this?.left ?: 0, this?.top ?: 0, this?.right ?: 0, this?.bottom ?: 0)

fun LineCap.toCap() = when (this) {
    LineCap.ROUND -> Property.LINE_CAP_ROUND
    LineCap.BUTT -> Property.LINE_CAP_BUTT
    LineCap.SQUARE -> Property.LINE_CAP_SQUARE
}

/**
 * Null-aware sum: two paddings add field by field, for example (1,2,3,4) + (10,0,0,0) =
 * (11,2,3,4); if one side is null the other is returned, and two nulls give null.
 */
operator fun Padding?.plus(other: Padding?) = other?.let { added ->
    this?.let { padding ->
        Padding(
            padding.left + added.left,
            padding.top + added.top,
            padding.right + added.right,
            padding.bottom + added.bottom
        )
    } ?: added
} ?: this

/**
 * The strings are Mapbox icon-anchor values.
 */
fun Anchor.toMapboxAnchor() = when (this) {
    Anchor.ANCHOR_CENTER -> "center"
    Anchor.ANCHOR_LEFT -> "left"
    Anchor.ANCHOR_RIGHT -> "right"
    Anchor.ANCHOR_TOP -> "top"
    Anchor.ANCHOR_BOTTOM -> "bottom"
    Anchor.ANCHOR_TOP_LEFT -> "top-left"
    Anchor.ANCHOR_TOP_RIGHT -> "top-right"
    Anchor.ANCHOR_BOTTOM_LEFT -> "bottom-left"
    Anchor.ANCHOR_BOTTOM_RIGHT -> "bottom-right"
}

fun LineOptions.toPropertyList(): List<PropertyValue<*>> {
    return mutableListOf<PropertyValue<*>>().apply {
        add(lineCap(Property.LINE_CAP_ROUND))
        add(lineJoin(Property.LINE_JOIN_ROUND))
        // A solid color is added only when there is no gradient, since the gradient supplies the
        // color along the line.
        color?.toInt().takeIf { lineGradient == null }?.let {
            add(lineColor(it))
        }

        // Widths are scaled down by 2.5; for example, 10 becomes 4.
        add(PropertyFactory.lineWidth(lineWidth / 2.5f))
        startCap?.let { add(lineCap(it.toCap())) }
        lineDashArray?.let { add(lineDasharray(it.toLineDashArray())) }
        // Gradient stops are interpolated linearly over line progress from 0 at the start to 1 at
        // the end; Mapbox draws line gradients only on GeoJSON sources that have line metrics
        // enabled.
        lineGradient?.let {
            add(
                PropertyFactory.lineGradient(
                    Expression.interpolate(
                        linear(),
                        lineProgress(),
                        *it.toColorStops().toTypedArray()
                    )
                )
            )
        }
    }
}

/**
 * Inverse of LatLng2.toLatLng.
 */
fun LatLng.toLatLng() = LatLng2(latitude, longitude)

/**
 * Each pair is a progress position and an ARGB color int, for example (0.5f, color) puts that
 * color at the line's midpoint.
 */
fun List<Pair<Float, Int>>.toColorStops(): List<Expression.Stop> = map {
    stop(it.first, colorToExpression(it.second))
}

// mapbox-specific line-dasharray
fun Array<LineDashElement>.toLineDashArray(): Array<Float> = run {
    // An empty pattern gives an empty array.
    if (isEmpty()) return arrayOf()
    mutableListOf<Float>().apply {
        // Mapbox dash arrays start with a dash length, so a leading gap gets a zero-length dash
        // before it; for example [Gap 2, Dash 4] becomes [0, 2, 4]. The values are then copied in
        // order.
        if (this@toLineDashArray.first() is LineDashElement.Gap) {
            add(0f)
        }
        addAll(this@toLineDashArray.map { lineDash ->
            when (lineDash) {
                is LineDashElement.Gap -> lineDash.value
                is LineDashElement.Dash -> lineDash.value
            }
        })
    }.toTypedArray()
}

/**
 * Copies only the line fields into LayerOptions; fields not named keep their defaults.
 */
fun LineOptions.toLayerParams() = LayerOptions(
    visible = visible,
    alpha = alpha,
    color = color,
    lineWidth = lineWidth,
    startCap = startCap,
    endCap = endCap,
    geodesic = geodesic
)

/**
 * The polygon's fill color goes into the circleColor field, which FillLayer-style setup reads as
 * the fill.
 */
fun PolygonOptions2.toLayerParams() = LayerOptions(
    visible = visible,
    alpha = alpha,
    circleColor = fillColor,
    strokeColor = strokeColor,
    strokeWidth = strokeWidth,
    geodesic = geodesic
)

/**
 * Android color channels are 0 to 255; only alpha is scaled to 0..1, so alpha 128 gives about
 * 0.502.
 */
fun colorToExpression(color: Int) = rgba(
    Color.red(color),
    Color.green(color),
    Color.blue(color),
    Color.alpha(color) / 255f
)

/**
 * A null callback yields null rather than a no-op wrapper; otherwise cancel and finish are
 * forwarded unchanged.
 */
fun MapAnimationCallback?.toCancelableCallback() = this?.let { callback ->
    object : MapboxMap.CancelableCallback {
        override fun onCancel() = callback.onCancel()
        override fun onFinish() = callback.onFinish()
    }
}
