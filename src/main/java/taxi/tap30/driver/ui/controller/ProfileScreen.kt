/*
 * Driver profile fragment: it shows the driver's name, phone, car and NPS score and the unread
 * support ticket count, and it offers cards that open other controllers or call the presenter.
 * Data arrives two ways. The presenter calls the DriverMainView methods (showDriverInfo,
 * showAdditionalInfo, the loyalty methods, onError). The two activity-shared view models are
 * observed in onViewCreated for the NPS card, the avatar and the ticket count. presenterDelegate
 * is initialized in onActivityCreated, attached in onResume and detached in onPause. Because the
 * lateinit presenter may be unset, most presenter calls first check isInitialized and otherwise
 * send an analytics report.
 */
package taxi.tap30.driver.ui.controller

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.OnClick

import app.driver.main.res.R

import app.util.DimenUtils
import app.util.DimensionUtils.gone
import app.util.DimensionUtils.visible
import app.util.toPersianDigits
import app.util.setUpErrorModeNoHeight
import app.util.setUpSucessMode
import app.navigation5.openUrl
import app.ui.setSafeOnClickListener

import app.faq.FaqViewModel
import app.scope3.ProfileBuilder
import app.di.ProfileComponent
import app.injection2.ProfileScreenBinder
import javax.inject.Provider
import app.presenter.ProfilePresenter
import driver.ui.DriverMainView
import app.navigation3.BaseFragment
import transition.TransitionOptions
import sharedelement.ElementTransition
import app.ride.navactions.FaqNavigator
import app.ride.navactions.NavigationDirections
import app.driver.diagnostics.AnalyticsAgent
import app.flurry.FlurryAnalyticsAgent
import executor.PostExecutionThread
import executor.UseCaseExecutor
import app.restart.AppRestarter
import app.paging.Loaded
import app.driver2.DriverNpsViewModel
import app.driver2.Outcome

import dialog.dialog

import io.reactivex.Observable

import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import taxi.tap30.driver.core.entity.Car
import taxi.tap30.driver.core.entity.EnabledFeatures
import taxi.tap30.driver.core.entity.HtmlString
import taxi.tap30.driver.core.entity.Profile
import taxi.tap30.driver.corelegacy.controller.DialogController
import taxi.tap30.driver.feature.setting.main.SettingController
import taxi.tap30.driver.navigation.FaqSourceAdditionalData
import taxi.tap30.driver.ui.widget.CarPlateView
import taxi.tap30.driver.ui.widget.CardItemView
import taxi.tap30.ui.snackbar.TopSnackBar
import taxi.tap30.ui.snackbar.TopSnackBarBuilder
import com.bumptech.glide.Glide

/**
 * Acts as the presenter's DriverMainView, and its ProfileComponent is built by getComponentBuilder
 * and applied in injectDependencies.
 */
class ProfileScreen : BaseFragment<ProfileComponent>(R.layout.screen_profile),
    DriverMainView {

    /**
     * Set by onLogoutClicked to the confirmation dialog and cleared in dispose, so the fragment
     * does not keep a dialog it no longer shows.
     */
    private var dialogController: DialogController? = null

    /**
     * Not a bound view, so it must be assigned before onAttach runs; otherwise the lateinit read
     * there throws UninitializedPropertyAccessException.
     */
    lateinit var analyticsAgent: AnalyticsAgent

    /**
     * Butter Knife bound views are lateinit, so touching any of them before binding has run
     * throws.
     */
    @field:[BindView(R.id.textview_profile_appversion)]
    lateinit var appVersionTextView: TextView

    @field:[BindView(R.id.carditemview_profile_support)]
    lateinit var callSupportCardItemView: CardItemView

    @field:[BindView(R.id.textview_profile_carInfo)]
    lateinit var carNameTextView: TextView

    @field:[BindView(R.id.carplateview_profile_plate)]
    lateinit var carPlateView: CarPlateView

    @field:[BindView(R.id.imageview_profile_driverpicture)]
    lateinit var driverAvatar: ImageView

    @field:[BindView(R.id.textview_profile_drivername)]
    lateinit var driverNameTextView: TextView

    /**
     * Card that shows the NPS score; its loading spinner and title follow npsViewModel's state.
     */
    @field:[BindView(R.id.carditemview_driver_nps)]
    lateinit var driverNpsLayout: CardItemView

    @field:[BindView(R.id.textview_profile_driverphonenumber)]
    lateinit var driverPhonenumberTextView: TextView

    /**
     * Must be assigned before onViewCreated, which reports the profile visit through it.
     */
    lateinit var flurryAnalyticsAgent: FlurryAnalyticsAgent

    @field:[BindView(R.id.carditemview_profile_loyalty)]
    lateinit var loyaltyCardItemView: CardItemView

    @field:[BindView(R.id.carditemview_profile_telegram)]
    lateinit var openTelegramCardItemView: CardItemView

    /**
     * Hidden by handleDisabledFeatures when the applicationReport feature is off.
     */
    @field:[BindView(R.id.carditemview_profile_packagename)]
    lateinit var packageNameIssueCardItemView: CardItemView

    /**
     * Scheduler source used only by showLoyaltyLoading's re-enable timer; useCaseExecutor supplies
     * the other side.
     */
    lateinit var postExecutionThread: PostExecutionThread

    /**
     * May be unset when handlers run, so logout, the telegram card, the support card and refresh
     * check ::presenter.isInitialized first.
     */
    lateinit var presenter: ProfilePresenter

    @field:[BindView(R.id.constraintlayout_profile_info)]
    lateinit var profileInfoLayout: ConstraintLayout

    @field:[BindView(R.id.layout_profile_root)]
    lateinit var rootLayout: ViewGroup

    @field:[BindView(R.id.carditemview_profile_settings)]
    lateinit var settingsCardItemView: CardItemView

    @field:[BindView(R.id.swiperefreshlayout_profile_refresh)]
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    @field:[BindView(R.id.carditemview_profile_tripshistory)]
    lateinit var tripsHistoryCardItemView: CardItemView

    @field:[BindView(R.id.carditemview_profile_tutorial)]
    lateinit var tutorialCardItemView: CardItemView

    lateinit var useCaseExecutor: UseCaseExecutor

    /**
     * Lifecycle order: initialize in onActivityCreated, attachView in onResume, detachView in
     * onPause.
     */
    private val presenterDelegate = ProfileScreenBinder()

    /**
     * Handed to presenterDelegate.initialize; it is nullable and a plain JVM field so it can be
     * assigned from outside.
     */
    @JvmField
    var presenterFactory: Provider<ProfilePresenter>? = null
    /**
     * Holds the single visible snack bar; each new one dismisses the previous one first, and
     * dispose dismisses the last one.
     */
    private var snackBar: TopSnackBar? = null

    /**
     * Koin resolves these lazily on first access; sharedViewModel scopes the two view models to
     * the host activity, so other fragments there see the same state.
     */
    private val restarter by inject<AppRestarter>()
    private val faqNavigator by inject<FaqNavigator>()
    private val npsViewModel: DriverNpsViewModel by sharedViewModel()
    private val ticketViewModel: FaqViewModel by sharedViewModel()


    /**
     * Passes the same element transition on the package issue container for both transition
     * arguments, unlike the other screens, which use TransitionOptions(false).
     */
    fun openPackageNameIssue() {
        pushController(
            PackageNameIssueController(),
            ElementTransition(listOf(R.id.layout_packageissue_container), false),
            ElementTransition(listOf(R.id.layout_packageissue_container), false)
        )
    }

    fun openProfileInfo() {
        pushController(
            ProfileInfoController(),
            TransitionOptions(false),
            TransitionOptions(false)
        )
    }

    fun openSettings() {
        pushController(
            SettingController(),
            TransitionOptions(false),
            TransitionOptions(false)
        )
    }

    /**
     * Does nothing while the fragment has no activity.
     */
    fun openFaq() {
        activity?.let {
            faqNavigator.openFaq(it, FaqSourceAdditionalData.Application)
        }
    }

    /**
     * With no presenter nothing is logged out; the event is only reported to analytics.
     */
    fun logout() {
        if (::presenter.isInitialized) {
            presenter.logout()
        } else {
            analyticsAgent.reportPresenterNotInitializedInOnAttachToFabric(
                "presenter_not_initialized",
                this.javaClass.name,
                isDetached
            )
        }
    }

    /**
     * Dismisses any snack bar and drops the dialog reference before the base class disposes.
     */
    override fun dispose() {
        snackBar?.dismiss()
        dialogController = null
        super.dispose()
    }

    /**
     * Only hides cards; a feature that is turned on leaves visibility as it was, so loyalty still
     * needs showLoyaltySection to appear.
     */
    override fun handleDisabledFeatures(featuresConfig: EnabledFeatures) {
        if (!featuresConfig.applicationReport) {
            gone(packageNameIssueCardItemView)
        }

        if (!featuresConfig.loyalty) {
            hideLoyaltySection()
        }
    }

    override fun hideLoyaltySection() {
        gone(loyaltyCardItemView)
    }

    /**
     * Ends the pull-to-refresh spinner started by the swipe listener in onViewCreated.
     */
    override fun hideSwipeLoading() {
        swipeRefreshLayout.isRefreshing = false
    }

    override fun navigateToLoyalty() {
        pushController(
            LoyaltyController.create(),
            TransitionOptions(false),
            TransitionOptions(false)
        )

    }

    /**
     * Any exception from openUrl, such as no app that can open the link, is turned into an error
     * snack bar.
     */
    override fun navigateToTelegramChannel(url: String) {
        try {
            openUrl(url)
        } catch (e: Exception) {
            onError(getString(R.string.no_telegram_app))
        }
    }

    /**
     * Opens trip history tagged with the profile origin and a null second argument.
     */
    override fun navigateToTripHistory() {
        pushController(
            TripHistoryController.create(
                TripHistoryController.Companion.RideHistoryOrigin.PROFILE_CONTROLLER,
                null
            ),
            TransitionOptions(false),
            TransitionOptions(false)
        )
    }

    override fun navigateToTutorial() {
        pushController(
            TutorialController(),
            TransitionOptions(false),
            TransitionOptions(false)
        )

    }

    /**
     * The report is sent right after the base attach, so analyticsAgent has to be set by then.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        analyticsAgent.reportProfileNavigationItem()
    }

    /**
     * A null message is ignored; otherwise the current snack bar is replaced by an error-styled
     * one.
     */
    override fun onError(message: String?) {
        message?.let {
            snackBar?.dismiss()
            snackBar = TopSnackBarBuilder(requireActivity(), message)
                .setUpErrorModeNoHeight(context)
                .build()
            snackBar?.show()
        }
    }

    /**
     * Same replace-then-show pattern as onError, in success style with a fixed message.
     */
    fun onJoinedLoyaltyClubSuccessfully() {
        snackBar?.dismiss()
        snackBar =
            TopSnackBarBuilder(requireActivity(), getString(R.string.loyalty_join_success_message))
                .setUpSucessMode()
                .build()
        snackBar?.show()
    }

    /**
     * Builds a yes/no confirmation dialog, subscribes to its button events, and only then pushes
     * it, so the handler is in place when the dialog appears.
     */
    @OnClick(R.id.buttonview_profile_disconnect)
    fun onLogoutClicked() {
        dialogController = dialog {
            title {
                text = HtmlString(getString(R.string.profile_logout_title))
                colorResource = R.color.colorAccent
            }
            image {
                resourceId = R.drawable.ic_warning_24dp
                tintColor = ContextCompat.getColor(requireContext(), R.color.colorAccent)
            }
            description { text = HtmlString(getString(R.string.profile_logout_description)) }
            positiveButton {
                text = getString(R.string.yes)
                backgroundColorResource = R.color.colorAccent
                textColorResource = R.color.white
            }
            neutralButton {
                text = getString(R.string.no)
                backgroundColorResource = R.color.btn_off
                textColorResource = R.color.colorAccent
            }
        }

        // The subscription goes through addSubscription, and the dialog is pushed only if it was
        // built.
        dialogController?.let { dialogController ->
            val disposable = dialogController.observeEvents()
                .subscribe(
                    { button ->
                        when (button) {
                            // Only the positive button acts; the neutral button and any other
                            // event are ignored.
                            DialogController.DialogButton.ON_POSITIVE_CLICKED -> logout()
                        }
                    },
                    { e -> e.printStackTrace() }
                )
            addSubscription(disposable)
            pushController(dialogController, TransitionOptions(false), TransitionOptions(false))
        }

    }

    /**
     * Wires every card click and starts observing both view models; the loyalty card stays hidden
     * until the presenter calls showLoyaltySection.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        flurryAnalyticsAgent.reportVisitingProfile()

        hideLoyaltySection()

        tripsHistoryCardItemView.setOnClickListener { navigateToTripHistory() }

        profileInfoLayout.setOnClickListener { openProfileInfo() }

        settingsCardItemView.setOnClickListener { openSettings() }

        openTelegramCardItemView.setOnClickListener {
            if (::presenter.isInitialized) {
                presenter.getTelegramUrl()
            } else {
                analyticsAgent.reportPresenterNotInitializedInOnAttachToFabric(
                    "presenter_not_initialized",
                    this.javaClass.name,
                    isDetached
                )
            }
        }

        // The support card uses the safe click listener and opens the FAQ only when the presenter
        // is set, even though openFaq itself does not use the presenter.
        callSupportCardItemView.setSafeOnClickListener {
            if (::presenter.isInitialized) {
                openFaq()
            } else {
                analyticsAgent.reportPresenterNotInitializedInOnAttachToFabric(
                    "presenter_not_initialized",
                    this.javaClass.name,
                    isDetached
                )
            }
        }

        loyaltyCardItemView.setOnClickListener { presenter.checkLoyaltyStatus() }

        tutorialCardItemView.setOnClickListener { navigateToTutorial() }

        packageNameIssueCardItemView.setOnClickListener { openPackageNameIssue() }

        // Clicks are ignored until the NPS data is Loaded. Pending pushes NpsController, Resolved
        // navigates through the Navigation component, and any other outcome does nothing.
        driverNpsLayout.setOnClickListener {
            if (npsViewModel.currentState.nps is Loaded) {
                val driverNpsDestination = npsViewModel.getDriverNpsDestination()
                if (driverNpsDestination == Outcome.Pending) {
                    pushController(NpsController())
                } else if (driverNpsDestination == Outcome.Resolved) {
                    findNavController().navigate(NavigationDirections.actionNpsHome())
                }
            }
        }

        // The presenter reload is skipped when it is unset, but the NPS refresh always runs; the
        // spinner stops only when hideSwipeLoading is called.
        swipeRefreshLayout.setOnRefreshListener {
            if (::presenter.isInitialized) {
                presenter.getAllProfileData()
            }

            npsViewModel.refreshNps()
        }

        // Each loaded picture URL is drawn into the avatar with Glide, using the activity as the
        // request context.
        npsViewModel.profilePictureUrlLiveEvent.observe(viewLifecycleOwner, Observer { picture ->
            picture.onLoad { url ->
                Glide.with(requireActivity())
                    .load(url)
                    .into(driverAvatar)
            }
        })

        // fold takes three branches: loading shows the spinner, success renders the score title,
        // and error shows a toast when there is a message and stops the spinner.
        npsViewModel.observe(viewLifecycleOwner) { state ->
            state.nps.fold(
                {
                    driverNpsLayout.showLoading()
                },
                { driverNps ->
                    driverNpsLayout.hideLoading()

                    // Uses the default locale's format with at most two fraction digits, for
                    // example 4.567 becomes "4.57" and 4.5 stays "4.5".
                    val formatter = DecimalFormat.getInstance().apply {
                        maximumFractionDigits = 2
                    }

                    // The length of this formatted string, before digit conversion, sets the range
                    // of the three spans below.
                    val positiveScore = formatter.format(driverNps.score)

                    // set title color
                    driverNpsLayout.setTitleColor(Color.parseColor(driverNps.color))

                    // The resource is a format string that receives the score after
                    // toPersianDigits.
                    val spannable = SpannableStringBuilder(
                        String.format(
                            resources.getString(R.string.driver_score_partial),
                            positiveScore.toPersianDigits()
                        )
                    )
                    // All three spans cover characters 0 to positiveScore.length, for example 0 to
                    // 4 for "4.57", so they land on the score only if the format string puts the
                    // score first. Color.parseColor throws IllegalArgumentException if
                    // driverNps.color is not a valid color string.
                    spannable.setSpan(
                        RelativeSizeSpan(1.5f), 0,
                        positiveScore.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    spannable.setSpan(
                        ForegroundColorSpan(Color.parseColor(driverNps.color)), 0,
                        positiveScore.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD), 0,
                        positiveScore.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )

                    driverNpsLayout.setTitle(spannable)
                },
                { _, errorMessage ->
                    errorMessage?.let {
                        Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
                    }

                    driverNpsLayout.hideLoading()
                })
        }

        // Every new ticket state re-renders the support card's unread indicator.
        ticketViewModel.observe(viewLifecycleOwner) { state ->
            updateUnSeenTicketCount(
                state.unSeenTicketsCount
            )
        }
    }

    /**
     * Restarts through AppRestarter with false as the second argument, and only while an activity
     * is attached.
     */
    override fun restartApplication() {
        activity?.let {
            restarter.restartApp(it, false)
        }
    }

    /**
     * The car line is formatted from model and color and then converted to Persian digits; the
     * plate number goes to the plate widget as is.
     */
    override fun showAdditionalInfo(car: Car) {
        carNameTextView.text =
            getString(R.string.profile_car_name, car.model, car.color)?.toPersianDigits()
        carPlateView.setPlateNumber(car.plateNumber)
    }

    override fun showDriverInfo(profile: Profile) {
        driverNameTextView.text =
            getString(R.string.profile_driver_name, profile.firstName, profile.lastName)
        // A null phone number leaves the text null, which clears the view.
        driverPhonenumberTextView.text = profile.phoneNumber?.toPersianDigits()
    }

    /**
     * A success response shows the join snack bar, and errors are swallowed by the empty handler.
     * The subscription is registered before the controller is pushed.
     */
    override fun showLoyaltyAlert() {
        LoyaltyRegisterController.createController().apply {
            val disposable = observeResponse()
                .subscribe(
                    {
                        onJoinedLoyaltyClubSuccessfully()
                    },
                    {}
                )
            addSubscription(disposable)
            pushController(this, TransitionOptions(false), TransitionOptions(false))
        }
    }

    /**
     * Loading disables the card at once. When loading ends, the spinner hides at once but the card
     * is enabled only after 350 ms on the post-execution scheduler. For example, true then false
     * gives a disabled card, then no spinner, then enabled about 350 ms later. Each false call
     * schedules its own timer.
     */
    override fun showLoyaltyLoading(loading: Boolean) {
        if (!loading) {
            // Re-enable the loyalty item a short while after loading ends
            val disposable = Observable.timer(350, TimeUnit.MILLISECONDS)
                .subscribeOn(useCaseExecutor.scheduler)
                .observeOn(postExecutionThread.scheduler)
                .subscribe(
                    { loyaltyCardItemView.isEnabled = true },
                    { e -> e.printStackTrace() }
                )
            addSubscription(disposable)
        } else {
            loyaltyCardItemView.isEnabled = false
        }
        if (loading) loyaltyCardItemView.showLoading() else loyaltyCardItemView.hideLoading()
    }

    override fun showLoyaltySection() {
        visible(loyaltyCardItemView)
    }

    override fun showUserInfo(userInfo: String) {
        appVersionTextView.text = userInfo
    }

    /**
     * For a count above zero, for example 3, the card shows the unread dot and a tools text built
     * from the formatted count in the theme's primary color. Zero or a negative count hides the
     * dot and text and resets the default color.
     */
    fun updateUnSeenTicketCount(count: Int) {
        when {
            count > 0 -> {
                val unreadTicketCountMessage = getString(
                    R.string.profile_un_seen_ticket_item_title,
                    count.toPersianDigits()
                )
                callSupportCardItemView.toggleUnreadDot(true)
                callSupportCardItemView.setToolsText(unreadTicketCountMessage.toPersianDigits())
                callSupportCardItemView.setToolsColor(
                    DimenUtils.getColorFromTheme(requireContext(), R.attr.colorPrimary))
            }
            else -> {
                callSupportCardItemView.toggleUnreadDot(false)
                callSupportCardItemView.setToolsTextVisibility(false)
                callSupportCardItemView.setToolsColor(ContextCompat.getColor(
                    requireContext(),
                    R.color.card_item_tools_default_color
                ))
            }
        }
    }

    /**
     * Passes the current context, which is null when the fragment is not attached.
     */
    override fun getComponentBuilder(): ProfileBuilder {
        return ProfileBuilder(context)
    }

    override fun injectDependencies(component: ProfileComponent) {
        component.injectTo(this)
    }

    override fun changeRingtone() {
    }

    /**
     * Builds the presenter link only after the activity exists, using presenterFactory, which must
     * be set by then.
     */
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        presenterDelegate.initialize(this, presenterFactory)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Detaching before super.onPause and attaching after super.onResume gives the presenter a view
     * only while the fragment is resumed.
     */
    override fun onPause() {
        presenterDelegate.detachView()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenterDelegate.attachView(this)
    }
}
