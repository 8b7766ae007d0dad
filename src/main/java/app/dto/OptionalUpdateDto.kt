/*
 * Optional update offer: a message, a download link, the version as text, and an FAQ link that may
 * be null.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class OptionalUpdateDto(
    @SerializedName("message") val message: String,
    @SerializedName("latestVersionUrl") val latestVersionUrl: String,
    @SerializedName("version") val version: String,
    @SerializedName("faqUrl") val faqUrl: String?
)
