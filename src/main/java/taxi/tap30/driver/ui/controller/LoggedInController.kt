/*
 * Hosts the logged-in scope and reacts when the session breaks. BaseController builds a
 * LoggedInComponent through LoggedInBuilder and injects this controller into it. A
 * LoggedInControllerBinder then ties a UserErrorPresenter to the controller in a fixed order:
 * initialize in onCreateView, attach in onAttach, detach in onDetach and destroy in onDestroy. The
 * presenter calls back only through the view methods below. Navigation requests go to the hosting
 * activity when it is a MainNavigator, and errors appear as short messages.
 */
package taxi.tap30.driver.ui.controller

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bus.EventRelay
import app.bus.UserBlockBus
import app.di.LoggedInComponent
import app.driver.diagnostics.AnalyticsAgent
import app.event.EssentialWorkingModuleEvent
import app.eventbus.ReferralBus
import app.injection2.LoggedInControllerBinder
import app.navigation3.BaseController
import app.presenter.UserErrorPresenter
import app.ride.navactions.MainNavigator
import app.scope2.ScopedComponent
import app.scope3.LoggedInBuilder
import driver.ui.SplashErrorView
import executor.PostExecutionThread
import javax.inject.Provider
import taxi.tap30.driver.R

/**
 * The logged-in scope's host: it holds the scope's component while the driver is logged in and
 * sends the app to the right place when the session breaks (sign-up after a user error, splash,
 * home) through the activity's navigator.
 */
class LoggedInController : BaseController<LoggedInComponent>(), SplashErrorView {

    lateinit var container: ViewGroup

    @JvmField
    var presenterProvider: Provider<UserErrorPresenter>? = null
    @JvmField
    var presenter: UserErrorPresenter? = null
    lateinit var daltaTiaBus: ReferralBus
    lateinit var analyticsAgent: AnalyticsAgent
    lateinit var userBlockBus: UserBlockBus
    lateinit var postExecutionThread: PostExecutionThread
    lateinit var essentialWorkingModulesBus: EventRelay<EssentialWorkingModuleEvent>

    private val presenterDelegate = LoggedInControllerBinder()

    override fun getLayoutId() = R.layout.controller_logged_in

    /**
     * The !! throws if no application context is available when the base class asks for the
     * component builder.
     */
    override fun getComponentBuilder(): ScopedComponent<LoggedInComponent, *> = LoggedInBuilder(applicationContext!!)

    override fun injectDependencies(component: LoggedInComponent) {
        component.injectTo(this)
    }

    /**
     * The binder is initialized only after the base class has inflated the view, and it receives
     * whatever presenterProvider holds at that moment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)
        presenterDelegate.initialize(this, presenterProvider)
        return view
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        presenterDelegate.attachView(this)
    }

    /**
     * Detaching runs before super, the mirror of onAttach, so the presenter lets go of the view
     * before the base class handles the detach.
     */
    override fun onDetach(view: View) {
        presenterDelegate.detachView()
        super.onDetach(view)
    }

    override fun onDestroy() {
        presenterDelegate.destroy(this)
        super.onDestroy()
    }

    /**
     * The activity is looked up on every call instead of being stored. If there is no activity, or
     * it is not a MainNavigator, the navigate methods quietly do nothing.
     */
    private val navigator: MainNavigator?
        get() = activity as? MainNavigator

    override fun navigateToSplashScope() {
        navigator?.navigateToSplash()
    }

    override fun navigateToPreRide() {
        navigator?.navigateToHome()
    }

    /**
     * Sign-up is reached through the navigator's login route.
     */
    override fun navigateToSignUpView() {
        navigator?.navigateToLogin()
    }

    override fun showServerConnectionError() {
        showSmallMessage(resources!!.getString(R.string.errorparser_internetconnectionerror))
    }

    /**
     * Left empty because every error here is a transient small message with nothing on screen to
     * hide.
     */
    override fun hideError() {
    }

    override fun showUserBlockError(message: String) {
        showSmallMessage(message)
    }

    override fun showGpsError() {
        showSmallMessage(resources!!.getString(R.string.toast_turn_gps_on))
    }
}
