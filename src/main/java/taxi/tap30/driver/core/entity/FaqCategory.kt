/*
 * Groups a titled FAQ category with the list of items listed under it.
 */
package taxi.tap30.driver.core.entity

data class FaqCategory(
    val title: String,
    val items: List<FaqCategoryItem>
)
