/*
 * Shows loyalty levels as tabs, each with an icon loaded by Glide, a colored indicator on the
 * selected tab and dimmed icons on the others. The whole layout is mirrored with rotationY while
 * each tab's custom view is mirrored back, so the tabs run right to left while their contents read
 * normally. customize must be called after the tabs exist, with one CourseItem per tab in tab
 * order.
 */
package taxi.tap30.driver.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ui2.CourseItem
import com.google.android.material.tabs.TabLayout
import com.bumptech.glide.Glide
import app.driver.main.res.R

class LoyaltyTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TabLayout(context, attrs, defStyleAttr) {

    init {
        rotationY = 180f
    }

    fun customize(levels: List<CourseItem>) {

        // levels is indexed by tab position, so a list shorter than tabCount throws
        // IndexOutOfBoundsException.
        repeat(tabCount) {

            val tab = getTabAt(it)

            tab?.customView = LayoutInflater.from(context).inflate(R.layout.tab_loyalty, this, false)
            tab?.customView?.rotationY = 180f

            tab?.customView?.let { view ->
                Glide.with(context).load(levels[it].icon.url).into(view.findViewById<ImageView>(R.id.imageview_tabloyalty_icon))
            }

        }

        // The first tab shows no divider.
        (getChildAt(0) as ViewGroup).takeIf { it.childCount > 0 }
            ?.getChildAt(0)
            ?.findViewById<ImageView>(R.id.imageview_tabloyalty_divider)
            ?.visibility = View.INVISIBLE

        // On selection the indicator takes the level's iconColor, which Color.parseColor must
        // accept, and the icon returns to full opacity; unselecting a tab hides its indicator and
        // dims its icon to 0.3.
        addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<View>(R.id.view_tabloyalty_indicator)?.run {
                    visibility = View.VISIBLE
                    setBackgroundColor(Color.parseColor(levels[tab.position].iconColor))
                }
                tab.customView?.findViewById<ImageView>(R.id.imageview_tabloyalty_icon)?.alpha = 1f
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<View>(R.id.view_tabloyalty_indicator)?.visibility = View.GONE
                tab.customView?.findViewById<ImageView>(R.id.imageview_tabloyalty_icon)?.alpha = 0.3f
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}

        })

    }

}
