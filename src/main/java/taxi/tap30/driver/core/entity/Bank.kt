/*
 * A bank's id, name and image URL, kept java.io.Serializable.
 */
package taxi.tap30.driver.core.entity

import java.io.Serializable

data class Bank(
    val id: Int,
    val name: String,
    val imageUrl: String
) : Serializable
