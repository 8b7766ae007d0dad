/*
 * FAQ entries that share a title: a question, or a subcategory that holds questions; because the
 * class is sealed, a when over both cases needs no else branch.
 */
package taxi.tap30.driver.core.entity

sealed class FaqCategoryItem {
    abstract val title: String

    data class Question(
        override val title: String,
        val guide: String,
        val id: String,
        val ticketable: Boolean,
        val rideRequired: RideRequirement
    ) : FaqCategoryItem()

    data class Subcategory(
        override val title: String,
        val guide: String,
        val questions: List<Question>
    ) : FaqCategoryItem()
}
