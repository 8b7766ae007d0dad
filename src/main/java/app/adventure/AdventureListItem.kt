/*
 * Defines the two row kinds the adventure list adapter renders: adventures and separators.
 */
package app.adventure

import app.dto.Adventure

sealed class AdventureListItem {

    data class AdventureItem(val adventure: Adventure) :
        AdventureListItem()

    data class Separator(val text: String) : AdventureListItem()
}
