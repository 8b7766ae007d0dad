/*
 * Switches between pages without swiping. It holds one full-size FrameLayout child per page, each
 * with its own Conductor child router taken from the adapter's host controller. Setting adapter
 * rebuilds the children and routers. Setting currentItem gives a page its root controller on the
 * first visit only, records that in cachedPages, and then shows only that page's child. The chosen
 * position is saved and restored with the view state.
 */
package taxi.tap30.driver.ui.widget

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler

class CachingViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var adapter: Adapter? = null
        set(value) {
            field = value
            value?.let { configureAdapter() }
        }

    /**
     * Keyed by page index. A stored value marks a page whose router already has a root, and the
     * lookup default of -1 means it does not yet.
     */
    var cachedPages = SparseIntArray()

    var routers: Array<Router>? = null

    /**
     * Negative values and the current value are ignored, so setting the same index again does not
     * refresh the page.
     */
    var currentItem = -1
        set(value) {
            if (value >= 0 && value != field) {
                field = value
                // Before an adapter is set, only the index is stored; configureAdapter applies it
                // later.
                adapter?.let { updateCurrentPage() }
            }
        }

    private fun configureAdapter() {
        removeAllViews()
        cachedPages.clear()

        // Initialize tabs
        for (i in 1..adapter!!.getPageCount()) {
            // One child is added per page, in order, so child i is page i's container. A count of
            // zero adds none.
            addView(FrameLayout(context).apply {
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            })
        }

        // Set up routers
        routers = Array(adapter!!.getPageCount()) { position ->
            val host = adapter!!.getHost()
            val tabContainer = getChildAt(position) as FrameLayout
            // The tag combines this view's id and the position, so each page gets its own router
            // under the host.
            host.getChildRouter(tabContainer, "CachingViewPager $id - $position")
        }

        // Set default page
        if (currentItem < 0) {
            // Going from -1 to 0 fires the setter, which updates the page. A kept index would not
            // fire the setter, hence the direct call in the else branch.
            currentItem = 0
        } else {
            updateCurrentPage()
        }
    }

    private fun updateCurrentPage() {
        // Only uncached pages get a root, so returning to a page keeps its existing controller and
        // state.
        if (cachedPages.get(currentItem, -1) == -1) {
            val controller = adapter!!.getController(currentItem)
            routers!![currentItem].setRoot(
                RouterTransaction.with(controller).pushChangeHandler(
                    FadeChangeHandler(0L, false)
                ).popChangeHandler(
                    FadeChangeHandler(0L, false)
                )
            )
            cachedPages.put(currentItem, 100)
        }

        // Hide / show pages
        for (position in 0 until adapter!!.getPageCount()) {
            // currentItem must be below getPageCount, or the router lookup above goes out of
            // bounds. All other pages become GONE but stay attached.
            getChildAt(position).visibility = if (position == currentItem) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Clears the cache and the child views, but the routers array is left as it is.
     */
    fun destroy() {
        cachedPages.clear()
        removeAllViews()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // If the adapter is already set, assigning currentItem shows the saved page at once.
        // Otherwise it is applied when the adapter arrives.
        val bundle = state as? Bundle
        if (bundle != null) {
            super.onRestoreInstanceState(bundle.getParcelable("parent"))
            currentItem = bundle.getInt("position")
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * The superclass state is nested under "parent", so onRestoreInstanceState can unwrap it
     * before reading "position".
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val state = Bundle()
        state.putParcelable("parent", superState)
        state.putInt("position", currentItem)
        return state
    }

    interface Adapter {

        fun getController(position: Int): Controller

        fun getHost(): Controller

        fun getPageCount(): Int
    }
}
