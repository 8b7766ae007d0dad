/*
 * A course of videos whose counts and score are derived from each video's seen flag.
 */
package taxi.tap30.driver.core.entity

import java.io.Serializable

data class Course(
    val id: String,
    val title: String,
    val imageLink: String,
    val videos: List<Video>
) : Serializable {
    val totalVideos: Int get() = videos.size

    /**
     * Counted afresh on each read; with no videos the score's 0 * 100.0 / 0 gives NaN.
     */
    val passedVideos: Int get() = videos.count { it.seen }

    /**
     * Percentage of the videos seen, 100.0 once all are.
     */
    val score: Double get() = passedVideos * 100.0 / totalVideos
}
