/*
 * A theme colour held as a string, used by drives and drive reports.
 */
package taxi.tap30.driver.core.entity

import java.io.Serializable

data class ThemeColor(val color: String) : Serializable
