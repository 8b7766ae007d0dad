/*
 * Serializable grouping of title, guide text and Questions, which must also serialize.
 */
package app.faq

import java.io.Serializable

data class FaqSubcategory(
    val title: String,
    val guide: String,
    val faqQuestions: List<Question>,
): Serializable
