package taxi.tap30.driver.core.ui.adapter

/**
 * An adapter whose rows can be swiped away.
 */
interface ItemTouchHelperAdapter {
    fun onItemDismiss(position: Int)
}
