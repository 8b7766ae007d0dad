/*
 * The points the map camera should fit, and whether to animate.
 */
package drive.inride

import taxi.tap30.driver.core.entity.Location

data class ZoomOnMap(val locations: List<Location>, val animate: Boolean)
