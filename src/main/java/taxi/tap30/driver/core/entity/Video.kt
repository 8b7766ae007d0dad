/*
 * A video's id, title, video and thumbnail links, and whether it was seen.
 */
package taxi.tap30.driver.core.entity

import java.io.Serializable

data class Video(
    val id: String,
    val title: String,
    val link: String,
    val thumbnailLink: String,
    val seen: Boolean
) : Serializable
