package app.faq

import java.io.Serializable

/**
 * issue may be null; serializing also requires each FaqCategory to be serializable.
 */
data class FaqData(
    val issue: String?,
    val faqCategories: List<FaqCategory>,
): Serializable
