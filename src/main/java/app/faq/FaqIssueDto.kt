package app.faq

/**
 * The annotation sits on the Java field, so field-level reflection sees it.
 */
data class FaqIssueDto(
    @field:UGL.OJW("text")
    val text: String
)
