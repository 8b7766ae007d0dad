/*
 * Shows the splash screen: a Lottie animation, an error line with a retry view, and overlay
 * dialogs for forced updates, optional updates and Tac approval. These are driven by SplashState
 * values that the presenter pushes through updateState. The presenter is attached on resume and
 * detached on pause through presenterDelegate. checkGooglePlayServicesState decides whether the
 * presenter loads app data or is told that Play services needs updating. Dialogs are pushed into
 * splash_fragment_container and remembered in fields, so each kind shows at most once until it is
 * dismissed or the fragment detaches.
 */
package taxi.tap30.driver.ui.controller

import com.orhanobut.logger.Logger
import ui.ChangeServerViewModifier
import javax.inject.Provider
import io.reactivex.functions.Consumer
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.navigation3.BaseFragment
import app.navigation2.DeepLinkResolver
import app.di.SplashComponent
import app.driver.diagnostics.AnalyticsAgent
import app.error2.DialogMessageType
import app.error2.ModuleErrorWrapper
import app.ride.navactions.NavigationDirections as SplashScreenDirections
import app.injection2.SplashScreenPresenterAttacher
import app.presenter.SplashPresenter2
import app.ride.navactions.MainNavigator
import app.scope3.SplashBuilder
import app.util.FontWeight
import butterknife.BindView
import butterknife.OnClick
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import dialog.dialogFragment
import resource.ClosableResource
import driver.app.main.res.R
import io.reactivex.disposables.Disposable
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.core.entity.HtmlString
import taxi.tap30.driver.core.entity.SplashState
import taxi.tap30.driver.core.entity.Tac
import taxi.tap30.driver.core.ui.dialog.FullscreenDialogFragment
import taxi.tap30.driver.corelegacy.controller.DialogFragment
import taxi.tap30.ui.snackbar.TopSnackBar
import taxi.tap30.ui.snackbar.TopSnackBarBuilder
import driver.ui.SplashView

class SplashScreen : BaseFragment<SplashComponent>(R.layout.controller_splash), SplashView {
    override fun getComponentBuilder() = SplashBuilder(context)
    override fun injectDependencies(component: SplashComponent) {
        component.injectTo(this)
    }

    /**
     * Never assigned in this class. It must be set before checkGooglePlayServicesState runs, or
     * before onAttach reports a missing presenter, or the lateinit access throws.
     */
    lateinit var analyticsAgent: AnalyticsAgent

    /**
     * Used in onCreateView to alter the inflated layout, so it must be set before the view is
     * created.
     */
    lateinit var changeServerViewModifier: ChangeServerViewModifier

    @BindView(R.id.splashAnimationView)
    lateinit var splashAnimation: LottieAnimationView

    /**
     * updateState checks whether this view is initialized, so states that arrive before view
     * binding are dropped.
     */
    @BindView(R.id.textview_splash_error)
    lateinit var errorTextView: TextView

    @BindView(R.id.textview_splash_retry)
    lateinit var retryTextView: TextView

    /**
     * Not assigned here. onAttach reports when it is still unset, and the retry, Play services,
     * Tac and update callbacks call it directly.
     */
    lateinit var presenter: SplashPresenter2

    /**
     * Passed, possibly null, to presenterDelegate.initialize in onActivityCreated.
     */
    @JvmField
    var presenterProvider: Provider<SplashPresenter2>? = null

    var presenterDelegate = SplashScreenPresenterAttacher()

    /**
     * Only one banned-app banner is kept. It is dismissed before a replacement is shown, and again
     * in dispose and onDestroy.
     */
    private var snackBar: TopSnackBar? = null
    /**
     * Non-null while a Tac dialog is tracked. It blocks duplicate dialogs in showTacDialog and is
     * cleared by dismissTac and onDetach.
     */
    private var tacDialog: DialogFragment? = null
    private var tacSubscription: Disposable? = null
    /**
     * Each update-dialog field blocks a second dialog of its kind until onDetach pops the dialog
     * and resets the field.
     */
    private var forceUpdateDialog: FullscreenDialogFragment? = null
    private var optionalUpdateDialog: FullscreenDialogFragment? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Gives the delegate this view and the presenter provider once the host activity exists.
        presenterDelegate.initialize(this@SplashScreen, presenterProvider)
    }

    /**
     * Answers true to every back press, whatever state the splash shows.
     */
    override fun onBackPressed() = true

    override fun onResume() {
        super.onResume()
        // Paired with detachView in onPause, so the presenter only drives the view between resume
        // and pause.
        presenterDelegate.attachView(this)
    }

    override fun dispose() {
        // Dismissed before the base disposal so the banner does not outlive the screen.
        snackBar?.dismiss()
        super.dispose()
    }

    override fun openUrlIntent(url: String) {
        // The intent is started only when some activity can handle it; otherwise a short toast
        // shows play_service_intent_error. The update dialogs' download and FAQ links come through
        // here.
        val intent = DeepLinkResolver.getUriIntent(Uri.parse(url))
        if (intent.resolveActivity(activity!!.packageManager) != null)
            startActivity(intent)
        else
            Toast.makeText(activity!!, activity!!.getString(R.string.play_service_intent_error), Toast.LENGTH_SHORT).show()
    }


    override fun updateState(newState: SplashState) {
        // Ignores every state before the views are bound, including the dialog and Tac states.
        if (::errorTextView.isInitialized) {
            when (newState) {
                SplashState.LOADING -> {
                    errorTextView.visibility = View.GONE
                    retryTextView.visibility = View.GONE
                    // LOADING restarts the animation. LOADED hides the error views but leaves the
                    // animation as it is.
                    startAnimation()
                }
                SplashState.LOADED -> {
                    errorTextView.visibility = View.GONE
                    retryTextView.visibility = View.GONE
                }
                SplashState.ERROR -> {
                    resetAnimation()
                    errorTextView.visibility = View.VISIBLE
                    // The error text is emptied here. updateErrorMessage fills it, falling back to
                    // init_default_error when it is given null.
                    errorTextView.text = ""
                    retryTextView.visibility = View.VISIBLE
                    retryTextView.text = getString(R.string.retry)
                }
                SplashState.NEED_FORCE_UPDATE -> {
                    // Both update states go to showUpdateDialog, which picks the dialog kind from
                    // the state again.
                    showUpdateDialog(newState)
                }
                SplashState.HAS_OPTIONAL_UPDATE -> {
                    showUpdateDialog(newState)
                }
                SplashState.NEED_GMS_UPDATE -> {
                    resetAnimation()
                    errorTextView.visibility = View.VISIBLE
                    errorTextView.text = getString(R.string.splash_need_gms_update)
                    retryTextView.visibility = View.VISIBLE
                    // The retry view is relabelled download, but a tap still reaches
                    // presenter.onRetryClicked, which must handle this state.
                    retryTextView.text = getString(R.string.download)
                }
                SplashState.TAC_APPROVAL_IS_NEEDED -> {
                    // Nothing is shown when the state carries no Tac.
                    newState.tac?.let { showTacDialog(it) }
                }
                else -> {

                }
            }
        }
    }

    override fun updateErrorMessage(message: String?) {
        errorTextView.text = message ?: getString(R.string.init_default_error)
    }

    private fun resetAnimation() {
        // Pausing and zeroing the progress puts the animation back on its first frame for the
        // error screens.
        splashAnimation.pauseAnimation()
        splashAnimation.progress = 0F
    }

    fun startAnimation() {
        splashAnimation.playAnimation()
    }

    override fun checkGooglePlayServicesState() {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        @Suppress("DEPRECATION")
        val result =
            googleApiAvailability.isGooglePlayServicesAvailable(activity)
        // The reported version is -2 when the package lookup throws NameNotFoundException, which
        // leaves the value unchanged. It is -1 when the activity, package manager or package info
        // is null, and otherwise the installed versionCode.
        var googlePlayServicesVersion = -2 // unknown status
        val context: Context? = activity
        try {
            googlePlayServicesVersion = context?.packageManager?.getPackageInfo(
                "com.google.android.gms", 0
            )?.versionCode ?: -1
        } catch (e: PackageManager.NameNotFoundException) {
            // indicates Google-play services is not installed.
        }
        // Reported for every result, before branching, together with the version found above.
        analyticsAgent.reportGooglePlayServicesStateToFabric(
            "google_play_services_state",
            result,
            googlePlayServicesVersion
        )
        // Only SUCCESS lets the presenter load app data. INVALID, MISSING and
        // VERSION_UPDATE_REQUIRED ask the presenter for the Play services update flow. DISABLED
        // and UPDATING only log, leaving the splash as it is, and other codes do nothing.
        when (result) {
            ConnectionResult.SUCCESS -> {
                Logger.d("Minimum required version of Google-play-services is available...")
                presenter.loadAppData()
            }
            ConnectionResult.SERVICE_DISABLED -> {
                // The installed version of Google-play services is disabled on the device.
                Logger.e("Google-play-services is disabled...")
            }
            ConnectionResult.SERVICE_INVALID -> {
                // The version of Google-play services on the device is not authentic.
                Logger.e("Current version of Google-play-services is invalid, we should get the latest version from our servers...")
                presenter.googlePlayServicesUpdateRequired()
            }
            ConnectionResult.SERVICE_MISSING -> {
                // Google Play services is missing on this device.
                Logger.e("Google-play-services is not available, we should get it from our servers...")
                presenter.googlePlayServicesUpdateRequired()
            }
            ConnectionResult.SERVICE_UPDATING -> {
                // Google Play services is currently being updated on this device.
                Logger.d("Google-play services is updating right now...")
            }
            ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> {
                // The installed version of Google Play services is out of date.
                Logger.e("Google-play-services version is old, we should get the latest version from our servers...")
                presenter.googlePlayServicesUpdateRequired()
            }
            else -> {
            }
        }
    }

    override fun navigateToLogoutScreen() {
        // Login is reached through the navigation graph.
        findNavController().navigate(SplashScreenDirections.actionLogin())
    }

    /**
     * These exits go through the host activity, which must implement MainNavigator or the cast
     * throws.
     */
    override fun navigateToPreRideScope() {
        (activity as MainNavigator).navigateToHome()
    }

    override fun navigateToEndOfTripPage(drive: Drive, updatedDrive: Drive?) {
        (activity as MainNavigator).navigateToRate(drive, updatedDrive)
    }

    override fun navigateToInRide(drive: Drive, updatedDrive: Drive?) {
        (activity as MainNavigator).navigateToDrive(drive, updatedDrive)
    }

    override fun showBannedAppMessage(error: String) {
        // Any earlier banner is dismissed before it is replaced. Its close action closes the
        // activity only when the activity is a ClosableResource.
        snackBar?.dismiss()
        snackBar = TopSnackBarBuilder(activity!!, error)
            .setOnCloseClickListener {
                (activity as? ClosableResource)?.close()
            }
            .setBackGroundResource(ContextCompat.getColor(context!!, R.color.red))
            .setActionText(getString(R.string.exit))
            .build()
        snackBar?.show()
    }

    private fun showTacDialog(tac: Tac) {
        // Returns early while a Tac dialog is tracked, so repeated TAC_APPROVAL_IS_NEEDED states
        // show a single dialog.
        if (tacDialog != null) return
        val fragment = dialogFragment {
            dialogConfig(DismissableConfigurator)
            image(TacImageConfigurator)
            title {
                text = HtmlString(resources.getString(R.string.home_tac_dialog_title))
                colorResource = R.color.colorAccent
                textSize = 18f
            }
            description {
                // After the Tac text, HTML breaks separate a link to tac.url, labelled
                // tac_rules_title, and the accepted-rules line.
                text = HtmlString(
                    "${tac.text}<br><br><a href=\"${tac.url}\">${getString(R.string.tac_rules_title)}</a><br>${getString(R.string.tac_rules_accepted)}"
                )
                colorResource = R.color.text_gray
                textSize = 16f
                font = FontWeight.REGULAR
            }

            neutralButton {
                text = resources.getString(R.string.confirm)
                textColorResource = R.color.white
                backgroundColor = ContextCompat.getColor(this@SplashScreen.context!!, R.color.colorAccent)
                textSize = 18f
                loadable = true
            }
        }
        // Only the neutral (confirm) click reports approval, passing tac.version. The dialog stays
        // until dismissTac or onDetach removes it, and stream errors print a stack trace.
        tacSubscription = fragment.observeEvents().subscribe(Consumer {
            when (it) {
                DialogFragment.Event.ON_NEUTRAL_CLICKED -> presenter.tacApproved(tac.version)
                else -> {
                    // do nothing
                }
            }
        }, StackTraceErrorLogger)
        // Pushed into the splash container with no tag. The field is set only after the push.
        pushFragment(fragment, null, R.id.splash_fragment_container)
        tacDialog = fragment
    }

    override fun dismissTac() {
        // Clearing the field lets a later TAC_APPROVAL_IS_NEEDED show a fresh dialog.
        tacDialog?.dismiss()
        tacDialog = null
        tacSubscription?.dispose()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val createdView = super.onCreateView(inflater, container, savedInstanceState)
        // The base class inflates controller_splash. The modifier receives that view, which must
        // be non-null, and its result is what the fragment shows.
        return changeServerViewModifier.modify(createdView!!)
    }

    override fun onPause() {
        presenterDelegate.detachView()
        super.onPause()
    }

    @OnClick(R.id.textview_splash_retry)
    fun onRetryClicked() {
        // Serves both the retry label and the download label set for NEED_GMS_UPDATE.
        presenter.onRetryClicked()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        snackBar?.dismiss()
    }

    override fun onDetach() {
        super.onDetach()
        val container = R.id.splash_fragment_container
        // Update dialogs are popped and their fields reset, so a later attach can show them again.
        // The Tac dialog is dismissed and its event subscription disposed.
        optionalUpdateDialog?.let { popFragment(it, container) }
        optionalUpdateDialog = null
        forceUpdateDialog?.let { popFragment(it, container) }
        forceUpdateDialog = null
        tacDialog?.dismiss()
        tacDialog = null
        tacSubscription?.dispose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Reports when the presenter is still unset at attach time, with the class name and the
        // isDetached flag.
        if (!::presenter.isInitialized) {
            val className = SplashScreen::class.java.name
            analyticsAgent.reportPresenterNotInitializedInOnAttachToFabric(
                "presenter_not_initialized",
                className,
                isDetached
            )
        }
    }

    private fun showUpdateDialog(state: SplashState) {
        when (state) {
            SplashState.NEED_FORCE_UPDATE -> {
                // At most one force-update dialog is shown at a time.
                if (forceUpdateDialog != null) return
                val errorMessage = ModuleErrorWrapper(DialogMessageType.FORCE_UPDATE_MESSAGE)
                val title = getString(R.string.force_update_title)
                val description = state.updateMessage
                val positive = getString(R.string.force_update_button)
                // The FAQ label is null when the state has no faqUrl.
                val faq = if (state.faqUrl != null) getString(R.string.having_problem_with_update) else null
                val fragment = FullscreenDialogFragment.create(
                    errorWrapper = errorMessage,
                    statusBarColor = 0xFF38B87C.toInt(),
                    image = R.drawable.message_default_ic,
                    title = title,
                    description = description,
                    positiveText = positive,
                    faqText = faq
                )
                // Results are matched by equality with a new instance holding the same dialog.
                // Update opens the download URL when one is present, Later is ignored so the
                // dialog stays, and Faq opens faqUrl.
                val disposable = fragment.observeResult().subscribe(Consumer {
                    when (it) {
                        FullscreenDialogFragment.Result.Update(it.dialog) -> {
                            state.downloadUrl?.run { openUrlIntent(this) }
                        }
                        FullscreenDialogFragment.Result.Later(it.dialog) -> {
                            // a forced update cannot be postponed
                        }
                        FullscreenDialogFragment.Result.Faq(it.dialog) -> openUrlIntent(state.faqUrl!!)
                    }
                }, ForceUpdateErrorLogger)
                // The subscription is handed to addSubscription instead of a field, unlike the Tac
                // subscription.
                addSubscription(disposable)
                pushFragment(fragment, null, R.id.splash_fragment_container)
                forceUpdateDialog = fragment
            }
            SplashState.HAS_OPTIONAL_UPDATE    -> {
                if (optionalUpdateDialog != null) return
                val errorMessage = ModuleErrorWrapper(DialogMessageType.OPTIONAL_UPDATE_MESSAGE)
                val title = getString(R.string.optional_update_title)
                val description = state.updateMessage
                val positive = getString(R.string.optional_update_button)
                val negatvie = getString(R.string.optional_update_neutral_button)
                val faq = if (state.faqUrl != null) getString(R.string.having_problem_with_update) else null
                // Unlike the forced dialog, this one has a negative button and is not cancelled by
                // touches outside it.
                val fragment = FullscreenDialogFragment.create(
                    errorWrapper = errorMessage,
                    statusBarColor = 0xFF38B87C.toInt(),
                    image = R.drawable.message_default_ic,
                    title = title,
                    description = description,
                    positiveText = positive,
                    negativeText = negatvie,
                    faqText = faq,
                    canceledOnTouchOutSide = false
                )
                // On Later, DialogResultHandler pops this dialog and calls skipOptionalUpdate.
                val disposable = fragment.observeResult().subscribe(DialogResultHandler(fragment, this, state), OptionalUpdateErrorLogger)
                addSubscription(disposable)
                optionalUpdateDialog = fragment
                pushFragment(fragment, null, R.id.splash_fragment_container)

            }
            else                               -> return
        }
    }

    /**
     * Called by DialogResultHandler after the optional dialog is popped, so the presenter learns
     * the update was declined.
     */
    fun skipOptionalUpdate() {
        presenter.onOptionalUpdateSkipped()
    }

    companion object

}
