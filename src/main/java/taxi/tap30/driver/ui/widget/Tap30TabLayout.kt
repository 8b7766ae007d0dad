/*
 * A TabLayout that gives each newly added tab's text a medium font weight. Every addTab overload
 * calls the superclass first, so the tab's view already exists at its position when setFont
 * restyles it.
 */
package taxi.tap30.driver.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import app.util.DimensionUtils
import app.util.FontWeight
import com.google.android.material.tabs.TabLayout

class Tap30TabLayout @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null, i: Int = 0
) : TabLayout(context, set, i) {

    /**
     * The layout's first child holds the tab views in order, so tab.position picks this tab's
     * view. Only that view's direct TextView children are restyled, and the casts throw if the
     * structure differs.
     */
    private fun setFont(tab: Tab) {
        (getChildAt(0) as ViewGroup).getChildAt(tab.position)
            .run { this as ViewGroup }
            .run {
                (0 until this.childCount).map { this.getChildAt(it) }
            }
            .forEach {
                (it as? TextView)?.run {
                    DimensionUtils.applyFont(this, FontWeight.MEDIUM)
                }
            }
    }

    override fun addTab(tab: Tab) {
        super.addTab(tab)
        setFont(tab)
    }

    override fun addTab(tab: Tab, i: Int) {
        super.addTab(tab, i)
        setFont(tab)
    }

    override fun addTab(tab: Tab, z: Boolean) {
        super.addTab(tab, z)
        setFont(tab)
    }

    override fun addTab(tab: Tab, i: Int, z: Boolean) {
        super.addTab(tab, i, z)
        setFont(tab)
    }
}
