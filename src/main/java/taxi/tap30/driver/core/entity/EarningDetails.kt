/*
 * Pairs an integer earnings sum with a list of labelled breakdown items.
 */
package taxi.tap30.driver.core.entity

data class EarningDetails(
    val sum: Int,
    val details:List<EarningDetailsItem>,
)
