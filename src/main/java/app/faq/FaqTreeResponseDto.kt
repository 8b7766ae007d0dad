/*
 * Gson-deserialized response pairing an optional ongoing issue with the FAQ tree.
 */
package app.faq

import com.google.gson.annotations.SerializedName

data class FaqTreeResponseDto(
    @field:SerializedName("onGoingIssue")
    val issue: FaqIssueDto?,
    @field:SerializedName("faqTree")
    val faqTree: FaqTree
)
