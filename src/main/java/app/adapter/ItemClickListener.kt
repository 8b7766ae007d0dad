package app.adapter

/**
 * Told which list position was tapped.
 */
interface ItemClickListener {
    fun onItemClicked(position: Int)
}
