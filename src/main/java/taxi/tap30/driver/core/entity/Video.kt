package taxi.tap30.driver.core.entity

data class Video(
    val id: String,
    val title: String,
    val link: String,
    val thumbnailLink: String,
    val seen: Boolean
)
