/*
 * Pairs a color, kept as unparsed text, with a text label.
 */
package taxi.tap30.driver.core.entity

data class Legend(

    val color: String,

    val text: String

)
