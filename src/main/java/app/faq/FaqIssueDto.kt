/*
 * Holds a single string that Gson reads from the JSON "text" key.
 */
package app.faq

import com.google.gson.annotations.SerializedName

data class FaqIssueDto(
    @field:SerializedName("text")
    val text: String
)
