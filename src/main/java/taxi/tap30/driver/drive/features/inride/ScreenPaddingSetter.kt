/*
 * Pads the map by 120dp, converted to pixels, in the second and fourth padding positions and zero
 * in the other two.
 */
package taxi.tap30.driver.drive.features.inride

import cartography.MapViewHandler
import app.util.DimensionUtils

object ScreenPaddingSetter : (MapViewHandler) -> Unit {
    override fun invoke(viewHandler: MapViewHandler) {
        try {
            viewHandler.setPadding(0, DimensionUtils.getDpToPixel(120), 0, DimensionUtils.getDpToPixel(120))
        } catch (e: Exception) {
            // Any exception from the conversion or setPadding is only printed, so callers never
            // see a failure.
            e.printStackTrace()
        }
    }
}
