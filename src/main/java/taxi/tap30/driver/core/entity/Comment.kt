/*
 * A comment's author and text, as listed in a Ticket's comments.
 */
package taxi.tap30.driver.core.entity

import java.io.Serializable

data class Comment(
    val author: String,
    val text: String
) : Serializable
