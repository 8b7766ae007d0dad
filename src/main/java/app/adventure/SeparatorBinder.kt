/*
 * Binds a separator row by copying the item's text into its label; the row position is ignored.
 */
package app.adventure

import android.view.View
import android.widget.TextView
import taxi.tap30.driver.R

internal object SeparatorBinder : (View, AdventureListItem.Separator, Int) -> Unit {
    override fun invoke(view: View, title: AdventureListItem.Separator, position: Int) {
        view.findViewById<TextView>(R.id.adventureListSeparatorText).text = title.text
    }
}
