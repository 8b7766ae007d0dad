/*
 * Shows the driver's loyalty coins and a ViewPager with one page per CourseItem. Each page hosts
 * its own LoyaltyLevelController in a child router. A LoyaltyLoaderBinder binds a LoyaltyPresenter
 * across the lifecycle. The presenter drives the screen through showLoading/hideLoading,
 * showError/hideError, setScore and setUpViewPager. Retry asks the presenter to load again, and
 * each setUpViewPager call swaps in a fresh adapter rather than updating the old one.
 */
package taxi.tap30.driver.ui.controller

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.injection2.LoyaltyLoaderBinder
import app.navigation3.BaseController
import app.presenter.LoyaltyPresenter
import app.scope2.ScopedComponent
import app.scope3.LoyaltyScreenFactory
import app.subcomponent.LoyaltyParentComponent
import app.ui2.CourseItem
import app.util.toPersianDigits
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import driver.ui.ScoreAndPagerView
import javax.inject.Provider
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import taxi.tap30.driver.R
import taxi.tap30.driver.ui.widget.LoyaltyTabLayout

/**
 * The loyalty club: the driver's coins and one page per level, each a [LoyaltyLevelController],
 * with the levels' icons as tabs.
 */
class LoyaltyController : BaseController<LoyaltyParentComponent>(), ScoreAndPagerView {

    lateinit var tabLayout: LoyaltyTabLayout
    lateinit var viewPager: ViewPager
    lateinit var scoreTextView: TextView
    lateinit var scoreSection: LinearLayout
    lateinit var progressBar: MaterialProgressBar
    lateinit var errorLayout: ConstraintLayout

    @JvmField
    var presenterProvider: Provider<LoyaltyPresenter>? = null
    @JvmField
    var presenter: LoyaltyPresenter? = null
    private val presenterDelegate = LoyaltyLoaderBinder()

    override fun getLayoutId() = R.layout.controller_loyalty

    override fun getComponentBuilder(): ScopedComponent<LoyaltyParentComponent, *> =
        LoyaltyScreenFactory(applicationContext!!)

    override fun injectDependencies(component: LoyaltyParentComponent) {
        component.injectTo(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)
        presenterDelegate.initialize(this, presenterProvider)
        return view
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        presenterDelegate.attachView(this)
    }

    override fun onDetach(view: View) {
        presenterDelegate.detachView()
        super.onDetach(view)
    }

    override fun onDestroy() {
        presenterDelegate.destroy(this)
        super.onDestroy()
    }

    fun onBackButtonClicked() {
        popCurrentController()
    }

    fun onRetryClicked() {
        // The presenter is nullable, so a retry that comes before injection does nothing.
        presenter?.getLoyaltyData()
    }

    override fun showLoading() {
        progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        progressBar.visibility = View.GONE
    }

    override fun showError() {
        errorLayout.visibility = View.VISIBLE
    }

    override fun hideError() {
        errorLayout.visibility = View.GONE
    }

    override fun setScore(driverScore: Int) {
        scoreSection.visibility = View.VISIBLE
        // The coin count goes through toPersianDigits(true) before it is formatted into the string
        // resource.
        scoreTextView.text = resources!!.getString(R.string.loyalty_coins, driverScore.toPersianDigits(true))
    }

    /**
     * Clears any earlier error first, then builds a new adapter over the list. The tabs are linked
     * to the pager before customize styles them with the same list.
     */
    override fun setUpViewPager(coursesList: List<CourseItem>) {
        hideError()
        viewPager.adapter = LevelPagerAdapter(coursesList)
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.customize(coursesList)
    }

    /** Hosts each level's controller in a child router of its page. */
    private inner class LevelPagerAdapter(private val levels: List<CourseItem>) : PagerAdapter() {

        override fun getCount() = levels.size

        /**
         * ViewPager's page keys here are Routers, not views, so a view matches a page only if
         * pageViews maps that router to it.
         */
        override fun isViewFromObject(view: View, page: Any) = (page as Router).let { view == pageViews[it] }

        /**
         * Links each live page's router to its FrameLayout. Entries are added in instantiateItem
         * and removed in destroyItem.
         */
        private val pageViews = mutableMapOf<Router, View>()

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // getChildRouter needs a container with an id, and a generated id keeps each page's
            // container distinct from the others.
            val page = FrameLayout(container.context).apply { id = View.generateViewId() }
            container.addView(page)
            val router = getChildRouter(page)
            // Only a router without a root gets a new LoyaltyLevelController, so a controller the
            // router already holds is kept.
            if (!router.hasRootController()) {
                router.setRoot(RouterTransaction.with(LoyaltyLevelController.createLoyaltyLevelController(levels[position])))
            }
            pageViews[router] = page
            // The router is returned as the page key that ViewPager hands back to isViewFromObject
            // and destroyItem.
            return router
        }

        override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
            val router = page as Router
            // The child router and its controllers are removed first, then the page's FrameLayout,
            // if one is still mapped, is taken out of the container.
            removeChildRouter(router)
            pageViews.remove(router)?.let { container.removeView(it) }
        }
    }

    companion object {
        @JvmStatic
        fun create() = LoyaltyController()
    }
}
