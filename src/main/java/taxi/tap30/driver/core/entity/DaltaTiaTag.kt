/*
 * A tag with id, name, icon and colour, attached to proposals and history rides.
 */
package taxi.tap30.driver.core.entity

import java.io.Serializable

data class DaltaTiaTag(
    val id: String,
    val name: String,
    val icon: String,
    val color: String
) : Serializable
