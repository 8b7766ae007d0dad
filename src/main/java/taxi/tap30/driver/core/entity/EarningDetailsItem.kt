/*
 * One breakdown entry: an integer earning tagged with a text label and an integer datePart.
 */
package taxi.tap30.driver.core.entity

data class EarningDetailsItem(
    val earning:Int,
    val label:String,
    val datePart:Int,
)
