/*
 * Hosts the tab screens as child fragments and switches between them by hiding and showing, never
 * replacing, so a tab's fragment and its state stay alive once created. Fragments are found by
 * tag. Tab screens use "tab_" plus the tab name, and dialogs use "dialog_" plus the name of the
 * tab that opened them, which lets navigateTo show only the chosen tab's dialogs. Controllers go
 * to MainActivity's full-screen router, and nothing happens if the activity is of another type.
 * The presenter is initialized when the activity is created and attached only between resume and
 * pause.
 */
package taxi.tap30.driver.ui.controller

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.di.HomeComponent
import app.injection2.HomeController
import app.injection2.HomePresenterLoader
import app.messages.TabMessagesFragment
import app.navigation3.BaseFragment
import app.presenter.PreRidePresenter
import app.scope2.ScopedComponent
import app.scope3.PreRideBuilder
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.RouterTransaction
import driver.ui.MainNavigator
import javax.inject.Provider
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.corelegacy.controller.DialogFragment
import taxi.tap30.driver.feature.main.MainActivity
import transition.TransitionOptions

/**
 * The screen a logged-in driver lands on: a bar of five tabs (home, revenue, messages, referral,
 * profile) over the chosen tab's screen. Controllers the tabs push open over the whole window,
 * fragments they push open in the tab area, dialog fragments over the screen there.
 */
class HomeScreen : BaseFragment<HomeComponent>(R.layout.screen_home), MainNavigator {

    @JvmField
    var presenterFactory: Provider<PreRidePresenter>? = null

    @JvmField
    var presenter: PreRidePresenter? = null

    private val presenterDelegate = HomePresenterLoader()

    /**
     * A field on the fragment, so it outlives a recreated view and onViewCreated reopens that tab;
     * while it is null, HOME is used.
     */
    private var currentTab: MainNavigator.MainTab? = null

    override fun getComponentBuilder(): ScopedComponent<HomeComponent, *> = PreRideBuilder(requireContext())

    override fun injectDependencies(component: HomeComponent) {
        component.injectTo(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenterDelegate.initialize(this, presenterFactory)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every button goes through navigateTo, so a tap and a programmatic switch take the same
        // path.
        tabButtons().forEach { (tab, id) -> view.findViewById<TextView>(id).setOnClickListener { navigateTo(tab) } }
        navigateTo(currentTab ?: MainNavigator.MainTab.HOME)
    }

    override fun onResume() {
        super.onResume()
        // Attached only while resumed; onPause detaches it before the base class pauses.
        presenterDelegate.attachView(this)
    }

    override fun onPause() {
        presenterDelegate.detachView()
        super.onPause()
    }

    /** Back first closes the full-screen controller on top (tutorials, the loyalty club, profile info, settings), if any. */
    override fun onBackPressed(): Boolean = (activity as? MainActivity)?.fullScreenRouter?.handleBack() == true

    override fun navigateTo(mainTab: MainNavigator.MainTab) {
        currentTab = mainTab
        val tag = "tab_" + mainTab.name
        // Switching from HOME to REVENUE hides tab_HOME and any dialog_HOME, shows dialog_REVENUE
        // if present, then shows tab_REVENUE, or adds it the first time, all in one transaction.
        val transaction = childFragmentManager.beginTransaction()
        val dialogTag = "dialog_" + mainTab.name
        // Every tab fragment except the target is hidden, whichever tab was showing before.
        childFragmentManager.fragments.filter { it.tag?.startsWith("tab_") == true && it.tag != tag }.forEach { transaction.hide(it) }
        childFragmentManager.fragments.filter { it.tag?.startsWith("dialog_") == true }
            .forEach { if (it.tag == dialogTag) transaction.show(it) else transaction.hide(it) }
        val shown = childFragmentManager.findFragmentByTag(tag)
        if (shown == null) transaction.add(R.id.framelayout_home_container, tabScreen(mainTab), tag) else transaction.show(shown)
        // commitAllowingStateLoss lets the switch go through even after state is saved, at the
        // cost that the change can be lost if that state is restored.
        transaction.commitAllowingStateLoss()
        // The buttons are marked only when the view exists; currentTab is stored either way.
        view?.let { root ->
            tabButtons().forEach { (tab, id) -> root.findViewById<TextView>(id).isSelected = tab == mainTab }
        }
    }

    override fun navigateToTutorial() {
        pushController(TutorialController(), TransitionOptions(false), TransitionOptions(false))
    }

    /**
     * Passed to the activity only if it implements the ride navigator; otherwise the call does
     * nothing.
     */
    override fun navigateToDrive(drive: Drive, upcomingDrive: Drive?) {
        (activity as? app.ride.navactions.MainNavigator)?.navigateToDrive(drive, upcomingDrive)
    }

    override fun pushController(controller: Controller, pushChangeHandler: ControllerChangeHandler, popChangeHandler: ControllerChangeHandler) {
        (activity as? MainActivity)?.fullScreenRouter?.pushController(
            RouterTransaction.with(controller).pushChangeHandler(pushChangeHandler).popChangeHandler(popChangeHandler)
        )
    }

    override fun popController(controller: Controller) {
        (activity as? MainActivity)?.fullScreenRouter?.popController(controller)
    }

    /**
     * Dialogs go on the child back stack under the current tab's dialog tag, so navigateTo can
     * hide or show them by tab; other fragments go to the base class. Both default to the tab area
     * when no container is given.
     */
    override fun pushFragment(targetFragment: Fragment, sharedElements: Map<View, String?>?, containerViewId: Int?) {
        // A dialog opens over the screen that pushed it, which keeps its views and what the driver set in them.
        if (targetFragment is DialogFragment) childFragmentManager.beginTransaction()
            .add(containerViewId ?: R.id.framelayout_home_container, targetFragment, "dialog_" + currentTab?.name).addToBackStack(null).commitAllowingStateLoss()
        else super.pushFragment(targetFragment, sharedElements, containerViewId ?: R.id.framelayout_home_container)
    }

    override fun popFragment(removingFragment: Fragment, containerViewId: Int?) {
        super.popFragment(removingFragment, containerViewId ?: R.id.framelayout_home_container)
    }

    /**
     * Builds a new screen on each call; navigateTo calls it only when no fragment with that tab's
     * tag exists yet.
     */
    private fun tabScreen(tab: MainNavigator.MainTab): Fragment = when (tab) {
        MainNavigator.MainTab.HOME -> HomeController()
        MainNavigator.MainTab.REVENUE -> RevenueScreen()
        MainNavigator.MainTab.MESSAGE -> TabMessagesFragment()
        MainNavigator.MainTab.REFERRAL -> ReferralScreen()
        MainNavigator.MainTab.PROFILE -> ProfileScreen()
    }

    /**
     * The one tab-to-button table, used both for click listeners and for marking the selected
     * button; a new tab needs an entry here and a case in tabScreen.
     */
    private fun tabButtons() = listOf(
        MainNavigator.MainTab.HOME to R.id.textview_home_tab_home,
        MainNavigator.MainTab.REVENUE to R.id.textview_home_tab_revenue,
        MainNavigator.MainTab.MESSAGE to R.id.textview_home_tab_message,
        MainNavigator.MainTab.REFERRAL to R.id.textview_home_tab_referral,
        MainNavigator.MainTab.PROFILE to R.id.textview_home_tab_profile
    )
}
