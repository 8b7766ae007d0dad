package app.faq

import java.io.Serializable

/**
 * issue may be null; serializing also requires each FaqCategory3 to be serializable.
 */
data class FaqData(
    val issue: String?,
    val faqCategories: List<FaqCategory3>,
): Serializable
