/*
 * One titled section of a drive report, together with its items.
 */
package taxi.tap30.driver.core.entity

data class DriveReportSection(
    val title: String,
    val items: List<Item>
)
