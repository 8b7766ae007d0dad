package app.faq

/**
 * Key onGoingIssue fills issue, which may be null; faqTree must be present.
 */
data class FaqTreeResponseDto(
    @field:UGL.OJW("onGoingIssue")
    val issue: FaqText?,
    @field:UGL.OJW("faqTree")
    val faqTree: FaqTree
)
