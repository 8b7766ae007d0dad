/*
 * Pairs a title with a body text, stored under those JSON keys by Gson.
 */
package taxi.tap30.driver.core.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DriverMessage(
    @field:SerializedName("title") val title: String,
    @field:SerializedName("text") val text: String
): Serializable
