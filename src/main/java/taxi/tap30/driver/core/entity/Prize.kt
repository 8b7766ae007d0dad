/*
 * A prize's title and its amount as an Int.
 */
package taxi.tap30.driver.core.entity

data class Prize(
    val title: String,
    val prize: Int
)
