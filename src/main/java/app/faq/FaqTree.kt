package app.faq

import json.JsonName

/**
 * The JSON key "categories" is read into faqCategories, so the property name differs from the wire
 * name.
 */
data class FaqTree(
  @JsonName("categories") val faqCategories: List<FaqCategory2>
)
