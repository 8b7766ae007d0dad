/*
 * Pairs a title and optional description with a Style value.
 */
package taxi.tap30.driver.core.entity

data class Item(

    val title: String,

    val description: String?,

    val style: Style

)
