package app.ui2

import taxi.tap30.driver.core.entity.Category

/**
 * A favourite destination as the list shows it, with whether its removal is under way.
 */
data class FavoriteDestination2(
    val id: String,
    val label: String,
    val category: Category,
    var removeLoading: Boolean = false
)
