package app.injection2

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.transition.Hold
import com.zalrerex.cartographer.MapFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import app.adapter.NotifackAdapter
import app.adventure.AdventureListViewModel
import app.badge.NpsBadgeBottomSheet
import app.core.utils.currentTime
import app.datetime.formattedHourMinuteSecondDiffFrom
import app.di.MainComponent
import app.dto.QuestHelper
import app.dto.QuestReward
import app.dto.QuestStatus
import app.drive.data.AppStateRepository
import app.drive.data.DriverStatusStore
import app.driver.diagnostics.AnalyticsAgent
import app.driver2.DriverBadgeViewModel
import app.fullpage.FullPageViewModel
import javax.inject.Provider
import app.navigation3.BaseFragment
import app.sharedelement.ControllerOptions
import transition.TransitionOptions
import app.presenter.DashboardPresenter
import app.ride.navactions.TipNavigator
import app.scope3.HomeBuilder
import app.swipe.SwipeDismissCallback
import tip.TipViewModel
import app.ui.stepper.getProgressText
import app.ui2.PromptType
import app.util.getColorCompat
import app.util.getDp
import app.util.getDpToPixel
import app.util.getDrawableCompat
import app.util.gone
import app.util.setUpErrorMode
import app.util.setUpSucessMode
import app.util.setupDriverMap
import app.map.toLatLng
import app.util.toLocation
import app.util.toPersianDigits
import app.util.visible
import app.util.visibleBy
import app.flurry.FlurryAnalyticsAgent
import cartography.Anchor
import cartography.Color2
import cartography.LatLng2
import cartography.LatLngBounds2
import cartography.MapViewHandler
import overlay.MapOverlay
import overlay.MapOverlayAttachable
import dialog.dialog
import dialog.setAlertIcon
import dialog.setWarningIcon
import reward.RewardViewModel
import driver.ui.DriverHomeView
import driver.ui.MainNavigator
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.DriverBackgroundInfo
import taxi.tap30.driver.core.entity.DriverMessage
import taxi.tap30.driver.core.entity.DriverStatus
import taxi.tap30.driver.core.entity.FavoriteDestination
import taxi.tap30.driver.core.entity.Heatmap
import taxi.tap30.driver.core.entity.HtmlString
import taxi.tap30.driver.core.entity.Location
import taxi.tap30.driver.core.entity.TimeEpoch
import taxi.tap30.driver.corelegacy.controller.DialogController
import taxi.tap30.driver.feature.adventure.details.AdventureDetailsScreen
import taxi.tap30.driver.ui.controller.BackgroundDetailsController
import taxi.tap30.driver.ui.controller.CancelFavoriteDestinationDialogController
import taxi.tap30.driver.ui.controller.LoyaltyRegisterController
import taxi.tap30.driver.ui.controller.favorite.FavoriteDestinationsController
import taxi.tap30.driver.ui.widget.ActiveFavoriteDestinationView
import taxi.tap30.driver.viewmodel.NotifackViewModel
import taxi.tap30.ui.shape.toRadiusBackground
import taxi.tap30.ui.snackbar.TopSnackBar
import taxi.tap30.ui.snackbar.TopSnackBarBuilder

/**
 * A controller responsible for displaying driver status dashboard
 */
class HomeController : BaseFragment<MainComponent>(R.layout.controller_home), DriverHomeView {

    /**
     * Nullable injected provider; it is only handed to presenterDelegate.initialize in
     * onActivityCreated and is never called here directly.
     */
    @Inject
    @JvmField
    var presenterProvider: Provider<DashboardPresenter>? = null

    /**
     * Koin resolves these view models lazily on first access; the adventure one is also read
     * synchronously in showGoOfflineConfirmation through its currentState.
     */
    private val adventureViewModel: AdventureListViewModel by viewModel()
    private val rewardViewModel: RewardViewModel by viewModel()
    private val tutorialViewModel: FullPageViewModel by viewModel()
    private val badgeViewModel: DriverBadgeViewModel by viewModel()
    private val tipViewModel: TipViewModel by viewModel()
    /**
     * Resolved from Koin on first use, which happens when today's tip income finishes loading.
     */
    private val tipRouter: TipNavigator by inject()

    /**
     * Lateinit with no assignment in this class; every use below checks ::presenter.isInitialized
     * first, so reading it unguarded would throw UninitializedPropertyAccessException.
     */
    lateinit var presenter: DashboardPresenter
    /**
     * Lifecycle order: initialize in onActivityCreated, attachView in every onResume, detachView
     * in every onPause, before super.onPause.
     */
    private val presenterDelegate = UpcomingDriveIntroductionPresenterAttacher()

    /**
     * Duration in milliseconds for toggle transitions after the first status update; the first one
     * uses 0 and skips animation.
     */
    private val animationDuration = 250L
    /**
     * Request code for the system battery-optimization screen; onActivityResult matches only on
     * this code and ignores resultCode, so returning from that screen always requests Online.Idle.
     */
    private val batteryOptimizationRequestCode = 54235

    /**
     * These four fields are filled by component.injectTo in injectDependencies and must be set
     * before onViewInitialized, which uses the analytics agent and the repository.
     */
    @Inject
    lateinit var analyticsAgent: AnalyticsAgent
    @Inject
    lateinit var applicationRepository: AppStateRepository
    @Inject
    lateinit var driverStatusDataStore: DriverStatusStore
    @Inject
    lateinit var flurryAnalyticsAgent: FlurryAnalyticsAgent

    /**
     * Becomes true on the first updateMyLocationPosition, so the camera animates to the driver
     * only once per instance; later positions do not move the map.
     */
    private var myLocationNavigated: Boolean = false
    /**
     * Set together with locationSendingFreq and onMockFinish by activateMockLocation; when true, a
     * long press on the map shows a short message instead of the mock-location dialog.
     */
    private var mockLocationEnabled: Boolean = false
    /**
     * Callback that gets the long-pressed map position; it stays null, and long presses send
     * nothing, until activateMockLocation is called.
     */
    private var onMockFinish: ((LatLng2) -> Unit)? = null
    /**
     * True until the first updateDriverOnlineStatus call finishes; that call applies the toggle's
     * colors and constraints at once, with no transition.
     */
    private var firstStatusUpdate = true
    /**
     * Holds the go-offline confirmation while it is open; its subscription sets it back to null on
     * the first event or error.
     */
    private var goOfflineDialog: DialogController? = null
    /**
     * One polygon overlay per heatmap color, keyed by the hex string of Color2, so later heatmaps
     * reuse the attached overlays instead of adding new ones.
     */
    private val heatmapLayers = mutableMapOf<String, MapOverlayAttachable>()
    /**
     * At most one top snackbar is kept; each method that shows a new one dismisses the previous
     * one first.
     */
    private var snackBar: TopSnackBar? = null

    /**
     * Last heatmap drawn; showHeatmap returns early when it gets an equal one.
     */
    private var heatmap: Heatmap? = null

    private var goOfflineDialogSubscription: Disposable? = null

    /**
     * Last status applied to the toggle. It decides what a toggle click does, and
     * revertOnlineStatus reapplies it. It stays null until the first status arrives, and until
     * then a click counts as going online.
     */
    private var lastOnlineStatus: DriverStatus? = null
    /**
     * Interval passed in by activateMockLocation; the long-press dialog only inserts it into its
     * description text. Default 5000.
     */
    private var locationSendingFreq: Int = 5000

    /**
     * Color animator of the running toggle transition; it is cancelled before a new one starts and
     * in onDestroyView.
     */
    private var toggleAnimator: Animator? = null

    /**
     * Marker for the active favorite destination; it is replaced on each
     * showActiveFavoriteDestination that has a location.
     */
    var favoriteDestinationMarker: MapOverlay? = null

    /**
     * Non-null while the draw-over-apps prompt is shown. checkSystemAlertPermission uses it to
     * avoid a second prompt, and onResume dismisses and clears it once the permission is granted.
     */
    private var overlayPermissionDialog: DialogController? = null
    private var overlayDialogSubscription: Disposable? = null

    /**
     * Car marker drawn at the mock location; showDriverDevLocation replaces it and
     * toggleShowShouldPickMockLocation(false) removes it.
     */
    var currentDevLocationMarker: MapOverlay? = null

    /**
     * Starts DISABLED, so the first ENABLED request from updateMyLocationButton shows the button.
     */
    private var myLocationViewState: MyLocationState = MyLocationState.DISABLED

    /**
     * Tracked state of the my-location floating button; updateMyLocationButton changes the widget
     * only when this state changes.
     */
    enum class MyLocationState {
        ENABLED,
        DISABLED,
    }

    /**
     * Created in setupMessagesList during onViewInitialized; every prompt method (background
     * check, loyalty, unread videos and messages) needs it to be set.
     */
    lateinit var adapter: NotifackAdapter

    /**
     * Repeating animator used as a ticker to refresh the commission-free countdown text; null when
     * no countdown runs.
     */
    private var commissionFreeTimer: ValueAnimator? = null

    /**
     * Builder that creates the MainComponent injected into this screen through injectDependencies.
     */
    override fun getComponentBuilder() = HomeBuilder(context)

    override fun injectDependencies(component: MainComponent) {
        // Fills the @Inject fields above, including presenterProvider.
        component.injectTo(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hold keeps this screen's view in place, unchanged, while the screen pushed over it
        // animates in; it is only set on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            exitTransition = Hold()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Passes this screen and the nullable provider on; attachView and detachView are only
        // called later, from onResume and onPause.
        presenterDelegate.initialize(this, presenterProvider)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscribe(adventureViewModel) { viewState ->
            val activeAdventure =
                viewState.activeAdventures.data?.firstOrNull()?.takeIf {
                    QuestHelper.getStatus(it) != QuestStatus.EXPIRED && QuestHelper.getStatus(it) != QuestStatus.TODO
                }
            if (activeAdventure != null) {
                // The icon tint follows the status of the active quest, not of the adventure, so
                // an IN_PROGRESS adventure can still show a grey or done-colored icon.
                val activeQuest = QuestHelper.getActiveQuest(activeAdventure)
                requireView().findViewById<MaterialCardView>(R.id.activeQuestButton).visible()
                requireView().findViewById<TextView>(R.id.activeQuestTitle).visible()
                requireView().findViewById<ImageView>(R.id.activeQuestImage).visible()
                requireView().findViewById<ImageView>(R.id.activeQuestImage)
                    .setImageDrawable(requireActivity().getDrawableCompat(R.drawable.ic_reward))
                requireView().findViewById<ImageView>(R.id.activeQuestImage).setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        when (activeQuest.status) {
                            QuestStatus.TODO -> R.color.grey
                            QuestStatus.IN_PROGRESS -> R.color.colorAccent
                            QuestStatus.DONE -> R.color.quest_done_color
                            QuestStatus.EXPIRED -> R.color.grey
                        }
                    )
                )

                // The transition name is set at click time as "adventure_<active quest id>", so
                // the details screen pushed next can match the card as a shared element.
                requireView().findViewById<MaterialCardView>(R.id.activeQuestButton).setOnClickListener {
                    ViewCompat.setTransitionName(
                        requireView().findViewById<MaterialCardView>(R.id.activeQuestButton),
                        "adventure_${QuestHelper.getActiveQuest(activeAdventure).id}"
                    )
                    pushFragment(AdventureDetailsScreen.create(activeAdventure, true))
                }
                // Guaranteed-ride quests get a title chosen by the adventure's status and a
                // progress hint. The hint is green when QuestHelper.isEligible holds, otherwise
                // black, and it is visible only while the quest is IN_PROGRESS.
                if (activeQuest.reward is QuestReward.GuaranteedRide) {
                    requireView().findViewById<TextView>(R.id.activeQuestTitle).text = when (QuestHelper.getStatus(activeAdventure)) {
                            QuestStatus.TODO -> getString(R.string.guaranteed_ride_title)
                            QuestStatus.IN_PROGRESS -> getString(R.string.guaranteed_ride_timer_title_small)
                            QuestStatus.DONE -> getString(R.string.quest_done_status)
                            QuestStatus.EXPIRED -> getString(R.string.guaranteed_ride_title)
                        }
                    requireView().findViewById<TextView>(R.id.activeQuestHint).text = activeQuest.getProgressText()
                    requireView().findViewById<TextView>(R.id.activeQuestHint).setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            if (QuestHelper.isEligible(activeQuest)) R.color.quest_done_color else R.color.black
                        )
                    )

                    requireView().findViewById<TextView>(R.id.activeQuestHint).visibleBy(activeQuest.status == QuestStatus.IN_PROGRESS)
                } else {
                    // Quests with any other reward show the adventure title and no hint.
                    requireView().findViewById<TextView>(R.id.activeQuestTitle).text = activeAdventure.title
                    requireView().findViewById<TextView>(R.id.activeQuestHint).gone()
                }
            } else {
                // Hides only the card; the title and image set visible above stay as they are
                // inside it.
                requireView().findViewById<MaterialCardView>(R.id.activeQuestButton).gone()
            }
        }

        // Uses the first CommissionFree reward among the user's rewards. If one exists, the
        // layout, its title and the countdown are shown; a null or empty list hides the layout and
        // stops the timer.
        subscribe(rewardViewModel) { rewardViewState ->
            val commissionFreeReward = rewardViewState.userRewards.data?.filterIsInstance<QuestReward.CommissionFree>()?.firstOrNull()
            if (commissionFreeReward != null) {
                requireView().findViewById<View>(R.id.commissionFreeLayout).visible()
                // Uses the view passed to onViewCreated with a safe call, so a missing title view
                // is skipped instead of throwing.
                view.findViewById<TextView>(R.id.commissionFreeTitle)?.text = commissionFreeReward.title
                setupCommissionFreeTimer(commissionFreeReward.endDate)
            } else {
                requireView().findViewById<View>(R.id.commissionFreeLayout).gone()
                hideCommissionFreeTimer()
            }
        }

        // Observed with the view lifecycle owner, so updates stop when the view is destroyed. When
        // the income loads, it is marked as shown first and then the tip page opens with the
        // amount converted to Long and the message.
        tipViewModel.todayTipIncomeLiveData.observe(
            this.viewLifecycleOwner,
            {
                it?.onLoad { todayTipIncome ->
                    tipViewModel.shownTodayTipIncome(todayTipIncome)
                    tipRouter.openTipHomePage(
                        activity as AppCompatActivity,
                        todayTipIncome.amount.toLong(),
                        todayTipIncome.message
                    )
                }
            }
        )

        // Runs on every view creation, so a non-null earned badge opens the bottom sheet, tagged
        // "earned", each time the view is rebuilt.
        badgeViewModel.driverEarnedBadge?.apply {
            NpsBadgeBottomSheet.create(this, true).show(childFragmentManager, "earned")
        }

        // Each non-null emission asks the hosting activity to open the full-page tutorial. It does
        // nothing when the activity is not that MainNavigator type.
        tutorialViewModel.fullPageLiveData.observe(
            this.viewLifecycleOwner,
            {
                it?.run {
                    (activity as? app.ride.navactions.MainNavigator)?.navigateToFullPageTutorial(it.payload)
                }
            }
        )
    }

    /**
     * Cancels the countdown, drops the animator and hides the layout. The countdown's own listener
     * calls it too when the end date has passed.
     */
    private fun hideCommissionFreeTimer() {
        commissionFreeTimer?.cancel()
        commissionFreeTimer = null
        requireView().findViewById<View>(R.id.commissionFreeLayout).gone()
    }

    /**
     * Starts a countdown only when the end date is now or later; a null or past date hides the
     * layout. Any earlier countdown is cancelled first, so only one ticker updates the text.
     */
    private fun setupCommissionFreeTimer(endDate: TimeEpoch?) {
        if (endDate != null && endDate.value >= currentTime()) {
            commissionFreeTimer?.cancel()
            commissionFreeTimer =
                ValueAnimator.ofFloat(0f, 1f).setDuration(TimeUnit.SECONDS.toMillis(2)).apply {
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.RESTART
                    addUpdateListener {
                        // Frames can still arrive after the fragment is detached, so they are
                        // skipped instead of touching views.
                        if (!isAdded) {
                            return@addUpdateListener
                        }

                        // Checked on every frame. For example, with endDate 90 seconds ahead, the
                        // text counts down for about 90 seconds, then this branch cancels the
                        // animator and hides the layout.
                        if (endDate.value < currentTime()) {
                            hideCommissionFreeTimer()
                            return@addUpdateListener
                        }

                        view?.run {
                            findViewById<TextView>(R.id.commissionFreeTimerText)?.text =
                                endDate.formattedHourMinuteSecondDiffFrom()
                        }
                    }
                    start()
                }
        } else {
            hideCommissionFreeTimer()
        }
    }

    /**
     * Wires the view once it is ready. It reports the visit, may ask for the overlay permission on
     * Android M and later, resets the offline-dialog flag, builds the prompt list and sets up the
     * map callbacks and click handlers.
     */
    override fun onViewInitialized(view: View) {
        super.onViewInitialized(view)
        flurryAnalyticsAgent.reportVisitingHome()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ::presenter.isInitialized)
            presenter.showWidgetPermission()
        // Resets the stored flag so the go-offline dialog counts as closed when this view is
        // built.
        saveOfflineDialogDisplayStatus(isOfflineDialogDisplayed = false)
        setupMessagesList()

        requireView().findViewById<MaterialButton>(R.id.btn_toggle_online_offline).setOnClickListener {
            // A click while the status is still null or offline takes the go-online path.
            if (lastOnlineStatus is DriverStatus.Online) onOfflineClicked() else onOnlineClicked()
        }

        view.findViewById<CardView>(R.id.cardview_home_favorite).setOnClickListener {
            onFavoriteClicked()
        }

        // Replaces the card background with a white 6dp-rounded drawable.
        view.findViewById<CardView>(R.id.cardview_home_favorite).background =
            GradientDrawable().toRadiusBackground("#FFFFFF", radius = getDpToPixel(6))

        // The map is set up only if the child map fragment exists; otherwise the heatmap,
        // my-location and long-press hooks below are skipped.
        mapFragment?.let { fragment ->
            fragment.setupDriverMap(
                context = requireContext(),
                mapStyle = applicationRepository.mapStyle
            )

            // Each camera move asks the presenter for the heatmap at the new center and brings
            // back the my-location button that a click had hidden.
            fragment.onInitialized(fun MapViewHandler.() {
                addOnMoveChangedListener {
                    if (::presenter.isInitialized) {
                        presenter.handleHeatmapStuff(cameraPosition.target.toLocation())
                        updateMyLocationButton(MyLocationState.ENABLED)
                    }
                }
            })

            // When the map is ready, the heatmap for the first camera target is requested and the
            // map's own my-location control is enabled.
            fragment.onReady(fun MapViewHandler.() {
                if (::presenter.isInitialized) {
                    presenter.handleHeatmapStuff(cameraPosition.target.toLocation())
                }

                setMyLocationButtonEnabled(requireContext(), true)
            })
        }

        view.findViewById<FloatingActionButton>(R.id.fab_home_mylocation).setOnClickListener {
            onMyLocationButtonClicked()
        }

        // Long press is for mock location and only works when the presenter allows mocking. While
        // mocking is already on, it shows only a short message.
        mapFragment?.onReady(fun MapViewHandler.() {
            addOnLongClickListener { location ->
                if (::presenter.isInitialized && presenter.isLocationMockingAvailable()) {
                    if (mockLocationEnabled) {
                        showSmallMessage("\u0645\u0648\u0642\u0639\u06cc\u062a \u0622\u067e\u062f\u06cc\u062a \u0634\u062f")
                        return@addOnLongClickListener
                    }

                    // The dialog description joins locationSendingFreq into its fixed text, so it
                    // shows the interval set by the last activateMockLocation call.
                    pushController(
                        dialog {
                            title { setText(HtmlString("\u0645\u0648\u0642\u0639\u06cc\u062a \u0622\u067e\u062f\u06cc\u062a \u0634\u062f")) }
                            description {
                                setText(
                                    HtmlString(
                                        "\u0644\u0648\u06a9\u06cc\u0634\u0646 \u063a\u06cc\u0631 \u0648\u0627\u0642\u0639\u06cc \u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062f \u0648 \u0647\u0631 " + locationSendingFreq + " \u062b\u0627\u0646\u06cc\u0647 \u0628\u0647 \u0633\u0631\u0648\u0631 \u0627\u0631\u0633\u0627\u0644 \u062e\u0648\u0627\u0647\u062f \u0634\u062f.\n" +
                                                "\u0628\u0631\u0627\u06cc \u062a\u063a\u06cc\u06cc\u0631 \u0645\u0648\u0642\u0639\u06cc\u062a\u060c \u0639\u0644\u0627\u0648\u0647 \u0628\u0631 \u0646\u06af\u0647 \u062f\u0627\u0634\u062a\u0646 \u0627\u0646\u06af\u0634\u062a \u062f\u0631 \u0647\u0631 \u0645\u0646\u0637\u0642\u0647\u060c \u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u06cc\u062f \u0645\u0627\u0631\u06a9\u0631 \u0627\u0636\u0627\u0641\u0647 \u0634\u062f\u0647 \u0631\u0627 \u0646\u06cc\u0632 \u0646\u06af\u0647 \u062f\u0627\u0634\u062a\u0647 \u0648 \u0622\u0646 \u0631\u0627 \u062c\u0627\u0628\u062c\u0627 \u0646\u0645\u0627\u0626\u06cc\u062f.\n" +
                                                "\u0628\u0631\u0627\u06cc \u062a\u063a\u06cc\u06cc\u0631 \u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0627\u06cc\u0646 \u0642\u0627\u0628\u0644\u06cc\u062a \u0648 \u06cc\u0627 \u062e\u0627\u0645\u0648\u0634 \u06a9\u0631\u062f\u0646 \u0622\u0646\u060c \u0645\u0646\u0648\u06cc \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0631\u0627 \u0627\u0632 \u0633\u0645\u062a \u0686\u067e \u0628\u0647 \u0628\u06cc\u0631\u0648\u0646 \u0628\u06a9\u0634\u06cc\u062f."
                                    )
                                )
                            }
                            positiveButton {
                                setBackgroundColorResource(R.color.colorAccent)
                                setTextColorResource(R.color.white)
                            }
                        },
                        TransitionOptions(false), TransitionOptions(false)
                    )
                    // The pressed position is sent right after the dialog is pushed, without
                    // waiting for a button. Nothing is sent when no callback has been set.
                    onMockFinish?.invoke(location)
                }
            }
        })
    }

    private fun enableMyLocationButton() {
        // The map's my-location control is enabled only after fine location permission is granted;
        // a denial leaves it as it is.
        checkPermission(Manifest.permission.ACCESS_FINE_LOCATION) { isGranted ->
            if (isGranted) mapFragment?.onReady(fun MapViewHandler.() {
                setMyLocationButtonEnabled(requireContext(), true)
            })
        }
    }

    /**
     * Clicks are ignored without a presenter. Otherwise the button hides itself, and the next
     * camera move shows it again.
     */
    private fun onMyLocationButtonClicked() {
        if (::presenter.isInitialized) {
            presenter.onMyLocationClicked()
            updateMyLocationButton(MyLocationState.DISABLED)
        }
    }

    /**
     * Changes the button only on a real state change, such as DISABLED to ENABLED, so repeated
     * requests for the same state leave it alone. The new state is stored in every case.
     */
    private fun updateMyLocationButton(state: MyLocationState) {
        when (state) {
            MyLocationState.ENABLED ->
                if (myLocationViewState == MyLocationState.DISABLED) {
                    requireView().findViewById<FloatingActionButton>(R.id.fab_home_mylocation).apply {
                        isEnabled = true
                        show()
                    }
                }

            MyLocationState.DISABLED ->
                if (myLocationViewState == MyLocationState.ENABLED) {
                    requireView().findViewById<FloatingActionButton>(R.id.fab_home_mylocation).apply {
                        isEnabled = false
                        hide()
                    }
                }
        }
        myLocationViewState = state
    }

    override fun onResume() {
        super.onResume()
        // Attaches on every resume because onPause detaches. The overlay check below dismisses the
        // prompt after the user grants the permission in settings and comes back.
        presenterDelegate.attachView(this)
        if (::presenter.isInitialized && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            presenter.showWidgetPermission()

        enableMyLocationButton()
        analyticsAgent.reportSelectedHomeNavigationItem()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(context)) {
                overlayPermissionDialog?.dismiss()
                overlayPermissionDialog = null
            }
        }
    }

    override fun onPause() {
        // Detaches before super.onPause and then clears the offline-dialog flag, so a dialog left
        // open during the pause is not counted as displayed.
        presenterDelegate.detachView()
        super.onPause()
        saveOfflineDialogDisplayStatus(isOfflineDialogDisplayed = false)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the battery request code is handled. Any result, even a cancel, asks for
        // Online.Idle; the overlay-permission return is handled in onResume through
        // canDrawOverlays.
        if (requestCode == batteryOptimizationRequestCode) {
            if (::presenter.isInitialized) {
                presenter.updateDriverStatus(DriverStatus.Online.Idle)
            }
        }
    }

    /**
     * Stores the mocking settings that the long-press handler reads: whether it is on, the
     * interval shown in the dialog, and the callback for the chosen position.
     */
    override fun activateMockLocation(isActive: Boolean, sendLocationToServerFreq: Int, onFinish: (LatLng2) -> Unit) {
        mockLocationEnabled = isActive
        locationSendingFreq = sendLocationToServerFreq
        onMockFinish = onFinish
    }

    /**
     * Only the first position moves the camera, guarded by myLocationNavigated.
     */
    override fun updateMyLocationPosition(location: Location) {
        if (!myLocationNavigated) {
            myLocationNavigated = true
            navigateToMyLocationPosition(location)
        }
    }

    override fun updateMyLocationButtonState(driverOnlineStatus: DriverStatus) {
        // Any Online subtype shows the my-location button and Offline hides it; the when covers
        // both cases.
        updateMyLocationButton(
            when (driverOnlineStatus) {
                is DriverStatus.Online -> MyLocationState.ENABLED
                DriverStatus.Offline -> MyLocationState.DISABLED
            }
        )
    }

    override fun centralizeDriverLocationOnMap(location: Location?) {
        // A null location is ignored. Otherwise the camera move is queued until the map is
        // initialized.
        location ?: return
        mapFragment?.onInitialized(MoveCameraToLocation(location))
    }


    /**
     * Stores in DriverStatusStore whether the go-offline dialog is on screen. The dialog's attach
     * event sets it to true, and detach, pause, view creation and destruction set it to false.
     */
    private fun saveOfflineDialogDisplayStatus(isOfflineDialogDisplayed: Boolean) {
        driverStatusDataStore.updateOfflineDialogDisplayStatus(isOfflineDialogDisplayed)
    }

    override fun checkSystemAlertPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // One prompt at a time: the one shown stays until the permission is granted.
            if (!Settings.canDrawOverlays(context) && overlayPermissionDialog == null) {

                showOverlayPermissionDialog()
            }
        }
    }

    /**
     * Builds a prompt that cannot be dismissed, keeps it in overlayPermissionDialog so
     * checkSystemAlertPermission does not show a second one, and sends its button events to
     * handleOverlayPermissionResult. Stream errors are ignored.
     */
    private fun showOverlayPermissionDialog() {
        overlayPermissionDialog = dialog {
            dialogConfig { disableDialogDismiss() }
            image { setAlertIcon() }
            description {
                setText(HtmlString(getString(R.string.draw_over_apps_permission_description)))
                setColorResource(R.color.text_gray)
            }
            positiveButton {
                setText(getString(R.string.draw_over_apps_permission_button))
                setBackgroundColorResource(R.color.colorAccent)
                setTextColorResource(R.color.white)
            }
        }
        // The subscription is stored so dispose can end it when the view is destroyed.
        overlayDialogSubscription = overlayPermissionDialog!!.observeEvents().subscribe(
            { result ->
                handleOverlayPermissionResult(result)
            },
            {}
        )
        pushController(overlayPermissionDialog!!, TransitionOptions(false), TransitionOptions(false))
    }

    private fun handleOverlayPermissionResult(button: DialogController.DialogButton) {
        when (button) {
            // The positive button opens the system overlay-permission screen for this package.
            // Every other event from the dialog, attach and detach included, reports a denial to
            // the presenter when one exists.
            DialogController.DialogButton.ON_POSITIVE_CLICKED -> startActivityForResult(
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:${requireContext().packageName}")
                ),
                CODE_DRAW_OVER_OTHER_APP_PERMISSION
            )
            else -> if (::presenter.isInitialized) presenter.widgetPermissionDenied()
        }
    }

    fun onJoinedLoyaltyClubSuccessfully() {
        // Replaces any current snackbar with a success message.
        snackBar?.dismiss()
        snackBar = TopSnackBarBuilder(
            activity = requireActivity(),
            message = getString(R.string.loyalty_join_success_message)
        ).setUpSucessMode().build()
        snackBar?.show()

    }

    @TargetApi(Build.VERSION_CODES.M)
    fun onOnlineClicked() {
        // Without a presenter the click is ignored. Otherwise going online needs the
        // battery-optimization exemption; without it a dialog asks for it first.
        if (!::presenter.isInitialized) return
        if (isBatteryOptimizationIgnored()) {
            presenter.updateDriverStatus(DriverStatus.Online.Idle)
        } else {
            showBatteryOptimizationDialog()
        }
    }

    fun onOfflineClicked() {
        // Going offline is left to the presenter; confirmation, if any, comes back through
        // showGoOfflineConfirmation.
        if (::presenter.isInitialized) {
            presenter.onlineStatusClicked()
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun isBatteryOptimizationIgnored(): Boolean {
        // Below Android M there is no battery optimization, so the check counts as passed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return true

        val intent = Intent()
        val packageName = requireContext().packageName
        val pm = requireContext().getSystemService(Context.POWER_SERVICE) as PowerManager
        return pm.isIgnoringBatteryOptimizations(packageName)
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun showBatteryOptimizationDialog() {
        // Below Android M it returns without showing anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return

        val batteryDialog = dialog {
            title {
                setText(
                    HtmlString(requireContext().getString(R.string.battery_optimization_title))
                )
            }
            image { setWarningIcon() }
            description {
                setText(
                    HtmlString(
                        requireContext()
                            .getString(R.string.battery_optimizations_description)
                    )
                )
            }
            positiveButton {
                setText(requireContext().getString(R.string.battery_optimization_positive_button))
                setBackgroundColorResource(R.color.colorAccent)
                setTextColorResource(R.color.white)
            }
            negativeButton {
                setText(requireContext().getString(R.string.battery_optimization_negative_button))
                setBackgroundColorResource(R.color.btn_off)
                setTextColorResource(R.color.colorAccent)
            }
        }
        // The subscription is added after the push and is kept through addSubscription.
        pushController(batteryDialog)

        addSubscription(
            batteryDialog.observeEvents().subscribe(
                {
                    when (it) {
                        // The positive button opens the system request to exempt this package.
                        // Every other event the dialog emits asks for Online.Idle without the
                        // exemption.
                        DialogController.DialogButton.ON_POSITIVE_CLICKED -> startActivityForResult(
                            Intent().apply {
                                action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                                data = Uri.parse("package:${requireContext().packageName}")
                            },
                            batteryOptimizationRequestCode
                        )
                        else -> {
                            if (::presenter.isInitialized) {
                                presenter.updateDriverStatus(DriverStatus.Online.Idle)
                            }
                        }
                    }
                },
                {}
            )
        )
    }

    fun onFavoriteClicked() {
        // Opens the favorite-destinations screen, with the same options for both transitions,
        // targeting the favorite-destinations container.
        pushController(
            FavoriteDestinationsController(),
            ControllerOptions(
                listOf(R.id.linearlayout_favoritedestinations_container),
                isOverStyle = false
            ),
            ControllerOptions(
                listOf(R.id.linearlayout_favoritedestinations_container),
                isOverStyle = false
            )
        )
    }

    override fun onDestroyView() {
        // Runs after super.onDestroyView; dispose below still calls requireView, which needs the
        // view at this point.
        super.onDestroyView()
        toggleAnimator?.cancel()
        commissionFreeTimer?.cancel()
        commissionFreeTimer = null
        saveOfflineDialogDisplayStatus(isOfflineDialogDisplayed = false)
        dispose()
        // Clearing the layers and the last heatmap means the next view builds new overlays and
        // does not skip the first heatmap as a duplicate.
        heatmapLayers.clear()
        heatmap = null
    }

    override fun dispose() {
        // Drops only the reference to the go-offline dialog; its subscription and the overlay one
        // are disposed below, and the active favorite-destination view is disposed too.
        if (goOfflineDialog != null) {
            goOfflineDialog = null
        }
        overlayDialogSubscription?.dispose()
        goOfflineDialogSubscription?.dispose()
        snackBar?.dismiss()
        requireView().findViewById<ActiveFavoriteDestinationView>(R.id.activefavoritedestinationview_home).dispose()
    }

    override fun navigateToMyLocationPosition(location: Location) {
        // Unlike centralizeDriverLocationOnMap, this waits for the map to be ready and uses the
        // animated camera action.
        mapFragment?.onReady(AnimateCameraToLocation(location))
    }

    override fun revertOnlineStatus() {
        // Reapplies the last known status so the button text is restored after
        // toggleDriverStatusLoading cleared it. Nothing happens before the first status arrives.
        lastOnlineStatus?.let { updateDriverOnlineStatus(it) }
    }

    /**
     * Always hides the loading spinner, recolors it and sets the button text. The layout swap and
     * color animation run only when the status differs from lastOnlineStatus, so repeated equal
     * statuses cost no animation.
     */
    override fun updateDriverOnlineStatus(driverOnlineStatus: DriverStatus) {
        requireView().findViewById<ProgressBar>(R.id.toggle_loading).visibility = View.INVISIBLE
        hideToggleLoading(driverOnlineStatus, firstStatusUpdate)

        requireView().findViewById<ProgressBar>(R.id.toggle_loading).indeterminateDrawable?.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                when (driverOnlineStatus) {
                    is DriverStatus.Online -> R.color.colorAccent
                    else -> R.color.white
                }
            ),
            PorterDuff.Mode.MULTIPLY
        )

        requireView().findViewById<MaterialButton>(R.id.btn_toggle_online_offline).text = if (driverOnlineStatus is DriverStatus.Online) {
            getString(R.string.title_go_offline)
        } else {
            getString(R.string.title_go_online)
        }

        // Equality of DriverStatus values decides this. An Online.Idle after Online.Idle returns
        // here, while any change of value goes on to the transition.
        if (lastOnlineStatus == driverOnlineStatus) {
            return
        }

        val animationDur = if (firstStatusUpdate) 0L else animationDuration
        val argbEvaluator = ArgbEvaluator()
        toggleAnimator?.cancel()

        val rootLayout = requireView().findViewById<View>(R.id.home_toggle_container)
        // Stored before the animation starts, so a toggle click during the transition already acts
        // on the new status.
        lastOnlineStatus = driverOnlineStatus
        val toggleConstraint = ConstraintSet()
        // Online and offline each have a layout resource whose constraints are cloned and applied
        // to the toggle container at the end.
        toggleConstraint.clone(
            rootLayout.context,
            if (driverOnlineStatus is DriverStatus.Online) R.layout.home_toggle_container
            else R.layout.home_toggle_container_off
        )
        // Later updates animate the button and logo with a delayed transition and run a color
        // animator over animationDuration; the first update jumps straight to the final look.
        if (!firstStatusUpdate) {
            try {
                TransitionManager.beginDelayedTransition(
                    rootLayout as ViewGroup,
                    AutoTransition()
                        .setDuration(animationDur)
                        .setInterpolator(DecelerateInterpolator())
                        .addTarget(R.id.btn_toggle_online_offline)
                        .addTarget(R.id.logo)
                )
                toggleAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(animationDur).apply {
                    interpolator = DecelerateInterpolator()
                    addUpdateListener {
                        animateToggleColors(
                            driverOnlineStatus !is DriverStatus.Offline,
                            argbEvaluator,
                            it.animatedValue as Float
                        )
                    }
                    start()
                }
            } catch (e: Throwable) {
                // Any failure while starting the transition or animator is only printed; the
                // constraints are still applied below.
                e.printStackTrace()
            }
        } else {
            animateToggleColors(driverOnlineStatus !is DriverStatus.Offline, argbEvaluator, 1f)
        }
        firstStatusUpdate = false
        // Must run after beginDelayedTransition so the transition records the constraint change
        // and animates it.
        toggleConstraint.applyTo(rootLayout as ConstraintLayout)
    }

    /**
     * Sets the toggle button's look for one animation fraction; at 1 it is the final look. An
     * online status ends with a light_gray background, black text, 5dp corners and size 12, and it
     * gets the power icon. Offline ends with colorAccent, white text, square corners and size 18.
     */
    private fun animateToggleColors(
        online: Boolean,
        evaluator: ArgbEvaluator,
        fraction: Float
    ) {
        val fromColor =
            if (online) requireContext().getColorCompat(R.color.light_gray)
            else requireContext().getColorCompat(R.color.colorAccent)
        val toColor =
            if (online) requireContext().getColorCompat(R.color.colorAccent)
            else requireContext().getColorCompat(R.color.light_gray)
        // ArgbEvaluator returns its first color at fraction 0 and its second at 1, so with this
        // argument order the background moves from toColor to fromColor.
        val color = evaluator.evaluate(fraction, toColor, fromColor) as Int
        requireView().findViewById<MaterialButton>(R.id.btn_toggle_online_offline)
            .setBackgroundColor(color)
        val fromRadius: Int =
            if (online) getDp(5).toInt() else getDp(0).toInt()
        val toRadius: Int =
            if (online) getDp(0).toInt() else getDp(5).toInt()
        // Linear mix that reaches fromRadius at fraction 1. For online at fraction 0.5, 0 + (5dp −
        // 0) × 0.5 gives half of 5dp, rounded down to an Int.
        val radius: Int = (toRadius + (fromRadius - toRadius) * fraction).toInt()
        requireView().findViewById<MaterialButton>(R.id.btn_toggle_online_offline).cornerRadius =
            radius

        val fromSize = if (online) 18f else 12f
        val toSize = if (online) 12f else 18f
        // Here the mix reaches toSize at 1. For online, 18 + (12 − 18) × 0.5 gives 15 halfway.
        val textSize: Float = (fromSize + (toSize - fromSize) * fraction)
        requireView().findViewById<MaterialButton>(R.id.btn_toggle_online_offline).textSize =
            textSize

        val fromTextColor: Int =
            if (online) requireContext().getColorCompat(R.color.black) else requireContext().getColorCompat(
                R.color.white
            )
        val toTextColor =
            if (online) requireContext().getColorCompat(R.color.white) else requireContext().getColorCompat(
                R.color.black
            )
        val textColor = evaluator.evaluate(fraction, toTextColor, fromTextColor) as Int
        requireView().findViewById<Button>(R.id.btn_toggle_online_offline).setTextColor(textColor)

        // The icon is changed only on the final frame; resource 0 removes the icon for offline.
        if (fraction == 1f)
            requireView().findViewById<MaterialButton>(R.id.btn_toggle_online_offline)
                .setIconResource(if (online) R.drawable.ic_power else 0)
    }

    /**
     * Fades the spinner to transparent over 200 ms and makes it invisible when the animation ends.
     */
    private fun hideToggleLoading(driverOnlineStatus: DriverStatus, isAnimating: Boolean) {
        val offset = getDpToPixel(20)

        view?.run rootLayout@{
            findViewById<ProgressBar>(R.id.toggle_loading)
                ?.animate()
                ?.alpha(0f)
                ?.translationY(0f)
                ?.setListener(HideLoadingAnimatorListener(this@rootLayout))
                ?.setDuration(200L)
                ?.start()
        }
    }

    /**
     * Shows the spinner sliding up from 10dp below while it fades in, and clears the button text
     * until the next status update or revertOnlineStatus fills it in again.
     */
    override fun toggleDriverStatusLoading(isAnimating: Boolean) {
        view?.apply rootLayout@{
            findViewById<ProgressBar>(R.id.toggle_loading).run toggleLoading@{
                visibility = View.VISIBLE
                alpha = 0f
                translationY = getDpToPixel(10).toFloat()
                animate()
                    .alpha(1f)
                    .translationY(0f)
                    .setListener(ShowLoadingAnimatorListener(this@rootLayout))
                    .setDuration(200L)
                    .start()
            }
            findViewById<MaterialButton>(R.id.btn_toggle_online_offline).text = ""
        }
    }

    override fun toggleShowShouldPickMockLocation(isShow: Boolean) {
        // Hiding removes the car marker once the map is ready and drops the reference; showing
        // does nothing here.
        if (!isShow) {
            currentDevLocationMarker?.let { mapFragment?.onReady(fun MapViewHandler.() { detach(it) }) }
            currentDevLocationMarker = null
        }
    }

    override fun showDriverDevLocation(latitude: Float, longitude: Float) {
        // Any existing car marker is detached first so that only one mock-location marker stays on
        // the map.
        currentDevLocationMarker?.let { mapFragment?.onReady(fun MapViewHandler.() { detach(it) }) }

        mapFragment?.onReady(fun MapViewHandler.() {
            // The marker is created inside the ready callback, so currentDevLocationMarker changes
            // only once the map is ready.
            currentDevLocationMarker = MapOverlay(
                requireContext(),
                R.drawable.car,
                listOf(
                    LatLng2(
                        latitude = latitude.toDouble(),
                        longitude = longitude.toDouble()
                    )
                )
            ).also {
                it.setAnchor(Anchor.ANCHOR_CENTER)
            }
            attach(currentDevLocationMarker!!)
        })
    }

    /**
     * Redraws the heatmap. Every existing layer is emptied first, tiles are grouped by color, and
     * each color gets its polygons from a reused or newly attached overlay at 40% opacity. A
     * heatmap equal to the last one is skipped.
     */
    override fun showHeatmap(heatmap: Heatmap) {
        if (heatmap == this.heatmap) {
            return
        }
        this.heatmap = heatmap

        // Emptying instead of detaching keeps each overlay attached, so a color missing from the
        // new heatmap just draws nothing.
        heatmapLayers.entries.forEach {
            it.value.setPolygons(Pair(Color2("#ffffff"), emptyList()))
        }

        // Turns each tile into bounds from its bottom-left and top-right corners, and each color
        // string into a Color2. For example, {"#ff0000": [t1, t2]} gives one red layer holding two
        // rectangles.
        heatmap.tiles.mapValues {
            it.value.map { tile ->
                LatLngBounds2(tile.bottomLeft.toLatLng(), tile.topRight.toLatLng())
            }
        }
            .mapKeys {
                Color2(it.key)
            }
            .forEach {
                val hexColor = it.key.hexString

                // A new overlay is stored in heatmapLayers at once, while its attach waits for the
                // map to be ready.
                val mapOverlay =
                    heatmapLayers[hexColor] ?: MapOverlayAttachable(
                        Pair(
                            it.key,
                            emptyList()
                        )
                    ).also { overlay ->
                        mapFragment?.onReady(fun MapViewHandler.() { attach(overlay) })
                        overlay.setAlpha(0.4F)
                        heatmapLayers[hexColor] = overlay
                    }

                mapOverlay.setPolygons(Pair(it.key, it.value))
            }
    }

    override fun showError(message: String?) {
        // A null message shows nothing. Otherwise any current snackbar is replaced with an error
        // snackbar that has no action icon.
        message?.let {
            snackBar?.dismiss()
            snackBar = TopSnackBarBuilder(activity = requireActivity(), message = it)
                .showActionIcon(false)
                .setUpErrorMode(context).build()
            snackBar?.show()
        }
    }

    override fun showNegativeCreditError(message: String?) {
        message?.let {
            snackBar?.dismiss()
            // Same as showError, plus a payment action text. Closing it dismisses the snackbar and
            // reports the negative-credit action to the presenter.
            snackBar = TopSnackBarBuilder(activity = requireActivity(), message = it)
                .showActionIcon(false)
                .setUpErrorMode(context)
                .setActionText(getString(R.string.payment))
                .setOnCloseClickListener { dismissSnackBarAndNotifyNegativeCredit() }
                .build()
            snackBar?.show()
        }
    }

    private fun dismissSnackBarAndNotifyNegativeCredit() {
        snackBar?.dismiss()
        if (::presenter.isInitialized) {
            presenter.sendOnNegativeCreditActionClickedEvent()
        }
    }

    override fun showNetworkError() {
        // Shows the fixed no-internet text as a short message.
        getString(R.string.errorparser_internetconnectionerror).let { showSmallMessage(it) }
    }

    private fun navigateToMessages() {
        (parentFragment as? MainNavigator)?.apply {
            navigateTo(MainNavigator.MainTab.MESSAGE)
        }
    }

    /**
     * Picks the title and description from the first active adventure's active quest. A
     * guaranteed-ride quest that is IN_PROGRESS or DONE takes priority over any IN_PROGRESS quest,
     * and anything else, or no adventure, uses the default texts.
     */
    @SuppressLint("ResourceAsColor")
    override fun showGoOfflineConfirmation(message: DriverMessage) {
        // Unchecked cast of the view model's current state; a different state type would throw
        // ClassCastException here.
        val activeAdventure = (adventureViewModel.currentState as AdventureListViewModel.AdventureListViewState).activeAdventures.data?.firstOrNull()
        val activeQuest = activeAdventure?.let { QuestHelper.getActiveQuest(it) }
        val hasEligibleGuaranteedQuest = activeQuest != null
            && (activeQuest.reward is QuestReward.GuaranteedRide && (activeQuest.status == QuestStatus.IN_PROGRESS || activeQuest.status == QuestStatus.DONE))

        val hasRideQuest = activeQuest != null && activeQuest.status == QuestStatus.IN_PROGRESS

        val titleText = when {
            hasEligibleGuaranteedQuest -> resources.getString(R.string.confirmation_title_with_guaranteed_income)
            hasRideQuest -> resources.getString(R.string.confirmation_title_with_ride_quest)
            else -> resources.getString(R.string.confirmation_title)
        }

        val descriptionText = when {
            hasEligibleGuaranteedQuest -> resources.getString(R.string.confirmation_description_with_guaranteed_income)
            hasRideQuest -> resources.getString(R.string.confirmation_description_with_ride_quest)
            else -> resources.getString(R.string.confirmation_description)
        }

        goOfflineDialog = dialog {
            image {
                setResourceId(R.drawable.ic_power)
                setTintColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
            }
            title {
                setText(HtmlString(titleText))
                setColorResource(R.color.colorAccent)
            }
            description {
                setText(HtmlString(descriptionText))
                setColorResource(R.color.colorPrimary)
            }
            positiveButton {
                setText(resources.getString(R.string.confirmation_yes))
                setBackgroundColorResource(R.color.colorAccent)
                setTextColorResource(R.color.white)
            }
            negativeButton {
                setText(resources.getString(R.string.confirmation_no))
                setBackgroundColorResource(R.color.white)
            }
        }
        // Events are handled on the main thread. Positive goes offline and clears the flag, attach
        // sets the flag, detach clears it, and the other events change nothing. goOfflineDialog is
        // set to null after every event, the attach event included.
        goOfflineDialogSubscription = goOfflineDialog!!
            .observeEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (::presenter.isInitialized) {
                        when (it) {
                            DialogController.DialogButton.ON_POSITIVE_CLICKED -> {
                                presenter.updateDriverStatus(DriverStatus.Offline)
                                saveOfflineDialogDisplayStatus(isOfflineDialogDisplayed = false)
                            }

                            DialogController.DialogButton.ON_DETACH ->
                                saveOfflineDialogDisplayStatus(isOfflineDialogDisplayed = false)

                            DialogController.DialogButton.ON_ATTACH ->
                                saveOfflineDialogDisplayStatus(isOfflineDialogDisplayed = true)

                            else -> {
                            }
                        }
                    }
                    goOfflineDialog = null
                },
                {
                    goOfflineDialog = null
                }
            )
        // Pushed after subscribing, so the attach event from the push reaches the subscriber.
        pushController(goOfflineDialog!!, TransitionOptions(false), TransitionOptions(false))
    }

    override fun showPickFavoriteDestination() {
        // Shows the card that opens the favorite-destinations screen.
        requireView().findViewById<CardView>(R.id.cardview_home_favorite).visibility = View.VISIBLE
    }

    override fun hidePickFavoriteDestination() {
        requireView().findViewById<CardView>(R.id.cardview_home_favorite).visibility = View.GONE
    }

    /**
     * When the destination has a location, the old pin is removed and a new bottom-anchored pin is
     * attached once the map is ready. The countdown view always becomes visible, even when the
     * destination is null.
     */
    override fun showActiveFavoriteDestination(
        startTime: Long?,
        endTime: Long?,
        destination: FavoriteDestination?
    ) {

        if (destination?.location != null) {
            removeFavoriteDestinationMarker()
            mapFragment?.onReady(fun MapViewHandler.() {
                favoriteDestinationMarker = MapOverlay(
                    requireContext(),
                    R.drawable.pin_fav,
                    listOf(
                        LatLng2(
                            latitude = destination.location.latitude,
                            longitude = destination.location.longitude
                        )
                    )
                ).also {
                    it.setAnchor(Anchor.ANCHOR_BOTTOM)
                }

                attach(favoriteDestinationMarker!!)
            })
        }

        // The timer's finish callback hides the view and the pin, and cancel opens the cancel
        // dialog only for a non-null destination.
        requireView().findViewById<ActiveFavoriteDestinationView>(R.id.activefavoritedestinationview_home).visibility = View.VISIBLE
        requireView().findViewById<ActiveFavoriteDestinationView>(R.id.activefavoritedestinationview_home)
            .setUp(
                destinationTitle = destination?.label,
                summaryTimeStamp = startTime,
                detailsTimeStamp = endTime,
                finishedTimer = {
                    hideActiveFavoriteDestination()
                },
                onCancelClickListener = object : ActiveFavoriteDestinationView.OnCancelClickListener {
                    override fun onClick() {
                        destination?.let {
                            cancelFavoriteDestination(it)
                        }
                    }
                }
            )
    }

    /**
     * Adds a background-check prompt. Payment dismisses the snackbar and tells the presenter,
     * details opens the price screen, and dismissal is reported to the presenter.
     */
    override fun showBackgroundCheckAlert(driverBackgroundInfo: DriverBackgroundInfo) {
        adapter.addNotifack(
            NotifackViewModel.BackgroundCheckNotifackViewModel(
                driverBackgroundInfo = driverBackgroundInfo,
                onPaymentClick = {
                    snackBar?.dismiss()
                    if (::presenter.isInitialized) {
                        presenter.onBackgroundPaymentClicked()
                    }
                },
                onDetailsClick = {
                    showBackgroundDetails(driverBackgroundInfo.price)
                },
                onDismissClicked = {
                    if (::presenter.isInitialized) {
                        presenter.backgroundAlertDismissed()
                    }
                }
            ),
            true
        )
    }

    /**
     * After payment on the details screen, a success snackbar is shown and every background-check
     * prompt is told to hide its payment part.
     */
    private fun showBackgroundDetails(price: Int) {
        pushController(
            BackgroundDetailsController.createBackgroundDetailsController(
                price = price,
                onPaymentClicked = {
                    snackBar?.dismiss()
                    snackBar = TopSnackBarBuilder(activity = requireActivity(), message = getString(R.string.backgroundTrollIsPaid)).setUpSucessMode().build()
                    snackBar?.show()
                    adapter.getNotifacks().forEachIndexed { index, item ->
                        if (item.type == PromptType.BACKGROUND_CHECK) {
                            // Uses a payload update so the adapter can change just that row
                            // instead of binding it again from scratch.
                            adapter.notifyItemChanged(
                                index,
                                NotifackAdapter.NotifackUpdateEvent.UpdateBackgroundCheckNotifackEvent(hidePayment = true)
                            )
                        }
                    }
                }),
            TransitionOptions(false), TransitionOptions(false)
        )
    }

    /**
     * Hides the payment part of the background-check prompts, then replaces the current snackbar
     * with the paid message.
     */
    override fun showBackgroundTrollIsPaidMessage() {
        adapter.getNotifacks().forEachIndexed { index, item ->
            if (item.type == PromptType.BACKGROUND_CHECK) {
                adapter.notifyItemChanged(
                    index,
                    NotifackAdapter.NotifackUpdateEvent.UpdateBackgroundCheckNotifackEvent(
                        hidePayment = true
                    )
                )
            }
        }
        snackBar?.dismiss()
        snackBar = TopSnackBarBuilder(
            activity = requireActivity(),
            message = getString(R.string.backgroundTrollIsPaid)
        ).setUpSucessMode().build()
        snackBar?.show()
    }

    override fun updateBackgroundPaymentLoading(isLoading: Boolean) {
        // Passes the loading flag as a payload update to each background-check prompt.
        adapter.getNotifacks().forEachIndexed { index, item ->
            if (item.type == PromptType.BACKGROUND_CHECK) {
                adapter.notifyItemChanged(
                    index,
                    NotifackAdapter.NotifackUpdateEvent.UpdateBackgroundCheckNotifackEvent(
                        isLoading = isLoading
                    )
                )
            }
        }
    }

    override fun showBackgroundPaymentFailure(message: String) {
        // Replaces the current snackbar with an error that shows the action icon.
        snackBar?.dismiss()
        snackBar = TopSnackBarBuilder(activity = requireActivity(), message = message).showActionIcon(true)
            .setUpErrorMode(context).build()
        snackBar?.show()
    }

    /**
     * Removes the pin and hides the countdown view; it is also called when the countdown ends.
     */
    override fun hideActiveFavoriteDestination() {
        removeFavoriteDestinationMarker()
        requireView().findViewById<ActiveFavoriteDestinationView>(R.id.activefavoritedestinationview_home).visibility = View.GONE
    }

    /**
     * Adds the loyalty prompt; its button opens loyalty registration.
     */
    override fun showLoyaltyAlert() {
        adapter.addNotifack(
            NotifackViewModel.GeneralNotifackViewModel(
                icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_loyalty_club),
                iconTint = 16f,
                type = PromptType.LOYALTY,
                title =  getString(R.string.loyalty_alert_title),
                buttonText = getString(R.string.more_description),
                onPaymentClick = {
                    openLoyaltyRegistration()
                }
            ),
            true
        )
    }

    /**
     * Subscribes before pushing, so a successful registration response shows the success snackbar.
     * Errors are ignored.
     */
    private fun openLoyaltyRegistration() {
        val loyaltyRegisterController = LoyaltyRegisterController.createController()
        addSubscription(
            loyaltyRegisterController.observeResponse()
                .subscribe({ onJoinedLoyaltyClubSuccessfully() }, {})
        )
        pushController(
            loyaltyRegisterController,
            TransitionOptions(false),
            TransitionOptions(false)
        )
    }

    /**
     * Removes prompts whose type is LOYALTY, by their index in the adapter's list.
     */
    override fun hideLoyaltyAlert() {
        adapter.getNotifacks().forEachIndexed { index, item ->
            if (item.type == PromptType.LOYALTY) {
                adapter.removeNotifack(index)
            }
        }
    }

    /**
     * A positive count adds a prompt whose text has the count formatted with toPersianDigits. A
     * zero or negative count removes the prompts of that type.
     */
    override fun showUnreadVideoCount(count: Int) {
        if (count > 0) {
            adapter.addNotifack(
                NotifackViewModel.ImageNotifackViewModel(
                    type = PromptType.TUTORIAL_UNSEEN_VIDEO,
                    message = String.format(
                        getString(R.string.unseen_video_tutorial),
                        count.toPersianDigits(false)
                    ),
                    buttonText = getString(R.string.see),
                    drawableImage = R.drawable.tutorial_progress,
                    onPaymentClick = { (parentFragment as? MainNavigator)?.navigateToTutorial() },
                    onDismissClick = {
                        if (::presenter.isInitialized) {
                            presenter.unSeenVideoDismissed()
                        }
                    },

                    ),
                true
            )
        } else {
            adapter.getNotifacks().forEachIndexed { index, item ->
                if (item.type == PromptType.TUTORIAL_UNSEEN_VIDEO) {
                    adapter.removeNotifack(index)
                }
            }
        }
    }

    /**
     * Works the same way for unread inbox messages; the button opens the message tab.
     */
    override fun showUnreadMessagesNotif(messagesCount: Int) {
        if (messagesCount > 0) {
            adapter.addNotifack(
                NotifackViewModel.GeneralNotifackViewModel(
                    type = PromptType.ADVANCED_INBOX_UNREAD_MESSAGE,
                    message = String.format(
                        getString(R.string.unread_messages_count),
                        messagesCount.toPersianDigits(false)
                    ),
                    buttonText = getString(R.string.see),
                    onPaymentClick = { navigateToMessages() },
                    onDismissClick = {
                        if (::presenter.isInitialized) {
                            presenter.unReadMessageDismissed()
                        }
                    }
                ),
                true
            )
        } else {
            adapter.getNotifacks().forEachIndexed { index, item ->
                if (item.type == PromptType.ADVANCED_INBOX_UNREAD_MESSAGE) {
                    adapter.removeNotifack(index)
                }
            }
        }
    }

    override fun showInboxSection() {
    }

    /**
     * Builds the prompt list with a vertical layout and swipe-to-dismiss. It must run before any
     * prompt method because they all use adapter.
     */
    private fun setupMessagesList() {
        adapter = NotifackAdapter(requireContext())
        requireView().findViewById<RecyclerView>(R.id.home_recyclerview_messages).layoutManager = LinearLayoutManager(context)
        ItemTouchHelper(SwipeDismissCallback(adapter)).attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.home_recyclerview_messages))
        requireView().findViewById<RecyclerView>(R.id.home_recyclerview_messages).adapter = adapter
    }

    /**
     * Opens the cancel dialog for this destination and refreshes favorite state once it reports a
     * cancellation. runCatching drops any exception thrown while creating or pushing the dialog.
     */
    private fun cancelFavoriteDestination(favoriteDestination: FavoriteDestination) {
        runCatching {
            val cancelDialog =
                CancelFavoriteDestinationDialogController.create(favoriteDestination.id)

            addSubscription(
                cancelDialog.observeCancelledEvents().subscribe(
                    {
                        refreshFavoriteDestinations()
                    },
                    {}
                )
            )

            pushController(
                cancelDialog,
                TransitionOptions(false),
                TransitionOptions(false)
            )
        }
    }

    /**
     * Clears the pin and hides the countdown view before asking the presenter for fresh
     * favorite-destination status, which may show them again.
     */
    private fun refreshFavoriteDestinations() {
        removeFavoriteDestinationMarker()

        requireView().findViewById<ActiveFavoriteDestinationView>(R.id.activefavoritedestinationview_home).visibility = View.GONE

        if (::presenter.isInitialized) {
            presenter.fetchFavoriteDestinationsStatus()
        }
    }

    /**
     * Detaches the current pin once the map is ready; does nothing when there is no pin.
     */
    private fun removeFavoriteDestinationMarker() {
        favoriteDestinationMarker?.let {
            mapFragment?.onReady(fun MapViewHandler.() { detach(it) })
        }
    }

    /**
     * Looked up on every access; null while the child map fragment is not attached, and every
     * caller uses a safe call.
     */
    private val mapFragment: MapFragment?
        get() = childFragmentManager.findFragmentById(R.id.homeMapFragment) as? MapFragment

    /**
     * Sets the spinner's alpha to 1 when its fade-in ends, looking it up from the given root view.
     */
    private class ShowLoadingAnimatorListener(private val rootLayout: View) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            rootLayout.findViewById<ProgressBar>(R.id.toggle_loading)?.alpha = 1f
        }
    }

    /**
     * Makes the spinner invisible once its fade-out ends, so it takes no touches while hidden.
     */
    private class HideLoadingAnimatorListener(private val rootLayout: View) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            rootLayout.findViewById<ProgressBar>(R.id.toggle_loading)?.visibility = View.INVISIBLE
        }
    }

    companion object {
        /**
         * Request code for the overlay-permission settings screen; onActivityResult does not act
         * on it.
         */
        private const val CODE_DRAW_OVER_OTHER_APP_PERMISSION = 2084
    }
}
