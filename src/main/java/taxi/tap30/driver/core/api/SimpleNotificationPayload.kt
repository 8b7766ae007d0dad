package taxi.tap30.driver.core.api

import json.JsonName

import androidx.annotation.Keep

/**
 * The url may be null. Title and description are declared non-null.
 */
@Keep
data class SimpleNotificationPayload(
    @JsonName("title")
    val title: String,
    @JsonName("description")
    val description: String,
    @JsonName("url")
    val url: String?
)
