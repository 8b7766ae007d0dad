/*
 * Pairs one list item with its integer view type.
 */
package EQS

data class RecyclerItem<ITEM>(
    val item: ITEM,
    val itemType: Int
)
