/*
 * Plain notification with title, description and nullable url; @Keep preserves it for reflective
 * Gson parsing.
 */
package taxi.tap30.driver.core.api

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class SimpleNotificationPayload(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("url")
    val url: String?
)
