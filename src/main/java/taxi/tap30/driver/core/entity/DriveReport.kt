/*
 * A drive report split into titled sections, with a theme colour.
 */
package taxi.tap30.driver.core.entity

data class DriveReport(
    val sections: List<DriveReportSection>,
    val themeColor: ThemeColor
)
