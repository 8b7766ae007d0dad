/*
 * Home page design, an HTML report message and optional counts of unaccepted requests and time
 * wasted.
 */
package taxi.tap30.driver.core.entity

data class MotivationData(
    val homepageDesign: HomepageDesign,
    val motivationReportMessage: HtmlString,
    val numOfUnacceptedRequests: Int?,
    val timeWasted: Int?
)
