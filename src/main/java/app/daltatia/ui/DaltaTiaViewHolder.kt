/*
 * Base holder whose subclasses each show one address string.
 */
package app.daltatia.ui

import android.view.View
import ui.holder.ItemViewHolder

abstract class DaltaTiaViewHolder(view: View) : ItemViewHolder(view) {
    abstract fun bindView(address: String)
}
