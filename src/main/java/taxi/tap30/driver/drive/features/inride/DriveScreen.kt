/*
 * Runs the in-ride screen for a driver. It observes DriveViewModel state and LiveData streams and
 * turns them into map overlays, camera moves, status-button text, the destination and notification
 * lists, error banners, the proposal and upcoming-drive cards, and navigation to other screens.
 * onViewCreated registers the observers, and onViewInitialized wires the click listeners and
 * attaches the map fragment. Overlays are kept in fields (carMarker, originMarker,
 * destinationMarkers) and changed through MapFragment callbacks; onDestroyView detaches them and
 * removes the map. Tutorial hints come from the view model into a local list and are shown one at
 * a time, with the next step triggered from buildTutorial's completion callback.
 */
package taxi.tap30.driver.drive.features.inride

import app.notification.DestinationsAdapter
import app.notification.NotificationAdapter
import app.notification.NotificationMessage
import app.notification.RouteItemType
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.inner.InnerFragment
import cartography.Anchor
import cartography.CameraUpdate2 as CameraUpdate
import cartography.LatLng2 as LatLng
import cartography.LatLngBounds2 as LatLngBounds
import cartography.MapViewHandler
import cartography.Padding
import app.ui.setSafeOnClickListener
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zalrerex.cartographer.MapFragment
import app.util.gone
import app.util.iranLatlngBounds
import app.util.makePhoneCall
import app.util.sendTextMessage
import app.util.setUpAsLinear
import app.util.setupDriverMap
import app.util.slideUpAndVisible
import app.map.toLatLng
import app.util.toPersianDigits
import app.util.toPersianOrdinal
import app.util.visible
import app.util.visibleBy
import drive.inride.DriveNotification
import drive.inride.DriveScreenArgs
import drive.inride.DriveViewModel
import drive.inride.NavDirectionsFactory
import app.paging.Failed
import app.paging.Loaded
import app.paging.Loading
import map.MapController
import app.ride.navactions.FaqNavigator
import app.ride.navactions.NavigationDirections
import navigation.NavigationDirectionProvider.NavigationDirection
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import overlay.MapOverlay
import requests.WebEntryNavigation
import routing.RouteNavigator
import app.drive.data.AppStateRepository
import app.drive.data.DeveloperSettingsStore
import app.swipe.SwipeDismissCallback
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.core.entity.DriverLocation
import taxi.tap30.driver.core.entity.Location
import taxi.tap30.driver.core.entity.NeedsReRoute
import taxi.tap30.driver.core.entity.PaymentMethod
import taxi.tap30.driver.core.entity.DaltaTia
import taxi.tap30.driver.core.entity.DaltaTiaStatus
import taxi.tap30.driver.core.entity.RideStatus
import taxi.tap30.driver.core.entity.ServiceCategoryType
import taxi.tap30.driver.core.entity.getActiveRide
import taxi.tap30.driver.core.entity.getActiveRideIndex
import taxi.tap30.driver.core.entity.getActiveRideSequenceNumber
import taxi.tap30.driver.core.entity.getActiveRideStatus
import taxi.tap30.driver.core.ui.widget.LongPressLoadingButton
import taxi.tap30.driver.core.ui.widget.tooltip.TooltipView
import taxi.tap30.driver.drive.R
import taxi.tap30.driver.drive.ui.DriveProposalButton
import taxi.tap30.driver.navigation.FaqSourceAdditionalData
import taxi.tap30.ui.dp
import app.tooltip.TooltipParams
import app.tooltip.TutorialBuilder
import app.tutorial.TutorialKey.LocalizedKey
import org.koin.androidx.viewmodel.getViewModel
import org.koin.android.ext.android.getKoin
import app.util.getDp
import app.tooltip.HighlightShape
import app.tooltip.HintDirection
import app.tutorial.TutorialKey
import org.koin.androidx.viewmodel.ViewModelParameters

/**
 * Relies on InnerFragment hooks: onViewInitialized for view setup and onResultProvided for results
 * returned from other screens.
 */
class DriveScreen : InnerFragment(R.layout.screen_drive) {

	// Resolved from Koin's default scope, without qualifier or parameters
	private val viewModel: DriveViewModel by lazy {
		val koin = getKoin()
		koin.getViewModel(
			ViewModelParameters(DriveViewModel::class, this, null, parameters = null)
		)
	}

	// Removes the map padding; a failure is only printed
	val resetMapPadding: MapViewHandler.() -> Unit = {
		try {
			// Runs with a MapViewHandler receiver, so it can be handed directly to map callbacks.
			setPadding(0, 0, 0, 0)
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	/**
	 * Returns a builder block that places the hint text above the highlighted view with a 64 dp
	 * margin and draws an 8 dp rounded-rectangle highlight. The click handler is passed through
	 * unchanged.
	 */
	fun topHintHighlight(
		hint: TutorialKey.LocalizedKey,
		onHintClicked: (View) -> Unit
	): TutorialBuilder.() -> Unit = {
		tutorial {
			text = getString(hint.stringResourceId)
			direction = HintDirection.TOP
			margin = getDp(64).toInt()
		}
		onClicked = onHintClicked
		shape = HighlightShape.RoundedRectangle(getDp(8).toInt())
	}

	/**
	 * Same as topHintHighlight, but the text goes below the view and no margin is set.
	 */
	fun bottomHintHighlight(
		hint: TutorialKey.LocalizedKey,
		onHintClicked: (View) -> Unit
	): TutorialBuilder.() -> Unit = {
		tutorial {
			text = getString(hint.stringResourceId)
			direction = HintDirection.BOTTOM
		}
		onClicked = onHintClicked
		shape = HighlightShape.RoundedRectangle(getDp(8).toInt())
	}

	/**
	 * The clicked View is ignored; only the captured proposal is opened.
	 */
	fun daltaTiaClickListener(daltaTia: DaltaTia): (View) -> Unit = {
		onDaltaTiaClicked(daltaTia)
	}

	/**
	 * Goes through navigateToProposal, so a manual click also marks the proposal as shown before
	 * navigating.
	 */
	private fun onDaltaTiaClicked(daltaTia: DaltaTia) {
		navigateToProposal(daltaTia)
	}

    /**
     * Supplies the drive and upcoming drive that driveViewModel is built from.
     */
    val args: DriveScreenArgs by navArgs()

    private val faqLauncher: FaqNavigator by inject()
    /**
     * Created with the fragment and reused for every view. updateDestinations fills it, and
     * setUpClickListeners attaches it to the list.
     */
    private val destinationsAdapter: DestinationsAdapter = DestinationsAdapter()

    /**
     * Holds one overlay per destination, in the order of the list last given to
     * updateDestinationMarkers. Keeping that order lets an update with the same number of
     * locations move each marker in place.
     */
    private var destinationMarkers = mutableListOf<MapOverlay>()
    /**
     * Created on first access at the view model's current location and centred on that point.
     * Later updates only move it through showDriverMarker. Because it is a fragment field, it
     * outlives each view.
     */
    private val carMarker: MapOverlay by lazy {
        MapOverlay(
            requireContext(),
            R.drawable.ic_car,
            listOf(driveViewModel.myLocation.tap30Location.toLatLng())
        ).apply { setAnchor(Anchor.ANCHOR_CENTER) }
    }

    /**
     * Starts with no points. showOriginMarker gives it a single point, and clearOriginMarker
     * empties it while leaving it attached.
     */
    private val originMarker: MapOverlay by lazy {
        MapOverlay(requireContext(), R.drawable.ic_ride_origin, emptyList())
    }

    private val mapController: AppStateRepository by inject()

    private val mockLocationController: DeveloperSettingsStore by inject()

    /**
     * Koin builds it from the navigation arguments, so args must be readable when it is first
     * accessed; the observers in observeViewModel access it.
     */
    val driveViewModel: DriveViewModel by viewModel {
        parametersOf(args.drive, args.upcomingDrive)
    }

    /**
     * Cleared only when a tooltip step finishes, so showNextHint shows one hint at a time.
     * showTutorialHint, called directly, does not check it.
     */
    private var tutorialShown: Boolean = false

    /**
     * Holds the pending hints. Each tutorialHints emission replaces the whole list, and
     * showTutorialHint removes a key once it is shown, so the list shrinks as steps appear.
     */
    private var tutorialHints = mutableListOf<LocalizedKey>()

    /**
     * Picks the first pending hint that fits the active ride's status and returns whether one
     * exists. After the first hint has been shown here, later calls only report that a hint is
     * pending and show no other one until a step finishes. With no drive, the status is null: the arrived and
     * on-board hints are then skipped, while the cancel hint still qualifies.
     */
    fun showNextHint(): Boolean {
        val drive = (driveViewModel.stateLiveData().value)?.drive
        val rideStatus = drive?.getActiveRideStatus()
        // Maps each hint to itself or null by status: the on-board hint only while DRIVER_ARRIVED,
        // the arrived hint only while DRIVER_ASSIGNED, and the cancel hint for any status except
        // ON_BOARD. List order sets priority. For example, with status DRIVER_ASSIGNED and hints
        // [InRideDriverOnBoard, InRideCancelDrive], the first maps to null and the cancel hint is
        // chosen.
        val nextHint = tutorialHints.map { hint ->
            if (hint is LocalizedKey.InRideDriverOnBoard && rideStatus != RideStatus.DRIVER_ARRIVED) return@map null
            if (hint is LocalizedKey.InRideDriverArrived && rideStatus != RideStatus.DRIVER_ASSIGNED) return@map null
            if (hint is LocalizedKey.InRideCancelDrive && rideStatus == RideStatus.ON_BOARD) return@map null

            return@map hint
        }.firstOrNull { it != null } ?: return false

        // The flag is set after showing, so any later call made before buildTutorial's callback
        // clears it returns true without showing anything.
        if (!tutorialShown) {
            showTutorialHint(nextHint)
            tutorialShown = true
        }
        return true
    }

    /**
     * Holds the last upcoming drive given to showUpcomingDrive, so an emission with the same value
     * does nothing. onDestroyView resets it so that a new view draws the card again.
     */
    private var upcomingDrive: Drive? = null

    /**
     * Set at the end of each state emission, after every UI update for that state has run.
     */
    var currentDrive: Drive? = null

    /**
     * Null until setUpMap runs. Map calls made through ?. before then are dropped.
     */
    private var mapFragment: MapFragment? = null
    private var notificationAdapter: NotificationAdapter? = null
    /**
     * Holds the last status given to showProposal. An equal status returns early, so the button
     * setup and the automatic opening do not repeat for the same proposal.
     */
    private var proposalStatus: DaltaTiaStatus? = null

    /**
     * The timer panel and the routing panel replace each other, and the my-location button is
     * shown only with the routing panel.
     */
    fun showTimerLayout() {
        requireView().findViewById<ConstraintLayout>(R.id.driveTimerLayout)
            .visible()
        requireView().findViewById<ConstraintLayout>(R.id.driveRoutingLayout)
            .gone()
        requireView().findViewById<FloatingActionButton>(R.id.driveMyLocationButton)
            .gone()
    }

    fun showRoutingLayout() {
        requireView().findViewById<ConstraintLayout>(R.id.driveTimerLayout)
            .gone()
        requireView().findViewById<ConstraintLayout>(R.id.driveRoutingLayout)
            .visible()
        requireView().findViewById<FloatingActionButton>(R.id.driveMyLocationButton)
            .visible()
    }

    fun updateStatusMessage(drive: Drive) {
        drive.statusMessage?.let { message ->
            requireView().findViewById<TextView>(R.id.driveStatusMessageTextView)
                .visible()
            requireView().findViewById<TextView>(R.id.driveStatusMessageTextView)
                .text = message
        } ?: requireView().findViewById<TextView>(R.id.driveStatusMessageTextView)
            .gone()
    }


    fun observeDriveNotifications() {

        driveViewModel.driveNotificationsLiveData.observe(viewLifecycleOwner, {
            when (it) {

                is DriveNotification.RideStateChangesNotification -> {
                    // Joins several state-change messages into one notification, separated by " و
                    // " and ending with a period. For example, ["a", "b"] becomes "a و b.".
                    addNotification(
                        it.messages.joinToString(
                            " و ",
                            postfix = "."
                        )
                    )
                }
                is DriveNotification.MissionNotification -> {
                    addNotification(it.message)
                }
                is DriveNotification.PaymentInfoNotification -> {
                    // Payment info does not go straight into the list; showPaymentMethod decides
                    // the text, or whether any notification is added at all.
                    showPaymentMethod(it.passengerShare, it.paymentMethod)
                }
            }
        })
    }

    /**
     * With no route, nothing happens. A single route hands its destination to RouteNavigator,
     * provided the fragment still has a context. Multiple routes open the routing screen with the
     * whole drive. This also runs when a WebEntryNavigation result comes back.
     */
    fun openRouteDestination() {
        val routing = driveViewModel.routeDestination ?: return
        when (routing) {
            is DriveViewModel.Route.SingleRoute -> {
                context?.let {
                    RouteNavigator.route(it, routing.destination)
                }
            }
            is DriveViewModel.Route.MultiRoutes -> {
                val action = NavDirectionsFactory.actionRouting(routing.drive)
                findNavController().navigate(action)
            }
        }
    }

    /**
     * Every lookup uses requireView, so this must run after the view exists. It also starts
     * observing drive notifications and creates the notification adapter, so notifications are
     * handled only from view initialization onward.
     */
    fun setUpClickListeners() {
        val driveDestinationsRecyclerView = requireView().findViewById<RecyclerView>(
            R.id.driveDestinationsRecyclerView
        )

        driveDestinationsRecyclerView.setUpAsLinear(adapter = destinationsAdapter)

        val driveCallLayout = requireView().findViewById<LinearLayout>(R.id.driveCallLayout)
        driveCallLayout.setSafeOnClickListener {

            context?.run {

                // Reads the active ride when the user clicks, not at setup, so the number follows
                // the latest state. If there is no active ride, the click throws
                // NullPointerException.
                val activeRide = driveViewModel.currentState.drive.getActiveRide()
                    ?: throw NullPointerException()

                makePhoneCall(
                    activeRide.passengerPhoneNumber
                )
            }
        }

        val driveMessageLayout = requireView().findViewById<LinearLayout>(R.id.driveMessageLayout)
        driveMessageLayout.setSafeOnClickListener {
            context?.run {

                val activeRide = driveViewModel.currentState.drive.getActiveRide()
                    ?: throw NullPointerException()

                sendTextMessage(
                    activeRide.passengerPhoneNumber
                )
            }
        }

        val driveMyLocationButton =
            requireView().findViewById<FloatingActionButton>(R.id.driveMyLocationButton)
        driveMyLocationButton.setSafeOnClickListener {
            // Moves the car marker and centres the camera on that single point with animation.
            // Through showRoute and fitRouteToCamera, a one-element list means zoom 16.
            val location = driveViewModel.myLocation
            showDriverMarker(location.tap30Location, requireContext())
            showRoute(listOf(location.tap30Location), true)
        }

        val driveSupportLayout = requireView().findViewById<LinearLayout>(R.id.driveSupportLayout)
        driveSupportLayout.setSafeOnClickListener {
            // If the fragment has no activity, the click does nothing. The SOS data is read from
            // the view model at click time.
            activity?.let { activity ->
                faqLauncher.openFaq(
                    activity,
                    FaqSourceAdditionalData.InRideDataFaq(driveViewModel.sosData)
                )
            }
        }

        val driveCancelTextView = requireView().findViewById<TextView>(R.id.driveCancelTextView)
        driveCancelTextView.setSafeOnClickListener {

            // Passes the drive from the view model's current state at click time to the cancel
            // flow.
            val action = NavDirectionsFactory.actionCancelDrive(
                driveViewModel.currentState.drive
            )

            findNavController().navigate(action)
        }

        val driveGuideLayout = requireView().findViewById<LinearLayout>(R.id.driveGuideLayout)
        driveGuideLayout.setSafeOnClickListener {

            // The guidance screen receives the drive's theme color string, not a parsed color.
            val action = NavDirectionsFactory.actionDriveGuidance(
                driveViewModel.currentState.drive.themeColor.color
            )
            findNavController().navigate(action)
        }

        val driveStatusButton = requireView().findViewById<LongPressLoadingButton>(
            R.id.driveStatusButton
        )
        driveStatusButton.setSafeOnClickListener {
            // Only starts the update. Loading and failure feedback come back through
            // updateRideStatusLiveData in observeViewModel.
            driveViewModel.updateRideStatus()
        }

        // Notifications are observed here, before the adapter exists. Messages that arrive while
        // notificationAdapter is still null only make the list visible.
        observeDriveNotifications()
        setUpNotificationList()

        // Styles the no-show button: black text, and a theme that uses the bordered background
        // from createPassengerNoShowBackground.
        requireView().findViewById<LongPressLoadingButton>(R.id.drivePassengerDidNotShowUpButton)
            .textView.setTextColor(Color.BLACK)

        requireView().findViewById<LongPressLoadingButton>(R.id.drivePassengerDidNotShowUpButton)
            .textView
            .text =
            getString(R.string.drive_passenger_did_not_show_up)

        requireView().findViewById<LongPressLoadingButton>(R.id.drivePassengerDidNotShowUpButton)
            .setThemeColor(
                Color.WHITE,
                Color.BLACK,
                createPassengerNoShowBackground(),
                Color.BLACK
            )

        val drivePassengerDidNotShowUpButton = requireView().findViewById<LongPressLoadingButton>(
            R.id.drivePassengerDidNotShowUpButton
        )
        drivePassengerDidNotShowUpButton.setSafeOnClickListener {
            driveViewModel.passengerDidNotShowUpClicked()
        }

        // The whole routing panel opens the route, by the same path a WebEntryNavigation result
        // takes.
        requireView().findViewById<ConstraintLayout>(R.id.driveRoutingLayout)
            .setSafeOnClickListener { openRouteDestination() }

        // Tapping the error image hides the banner that showError opened.
        requireView().findViewById<ImageView>(R.id.driveErrorImageView)
            .setSafeOnClickListener { hideError() }

    }

    /**
     * Reuses a MapFragment found under the tag, so a recreated view keeps the same child fragment
     * and the overlays attached to it. commitNow completes the replace synchronously, before the
     * map is set up and the callbacks are registered.
     */
    fun setUpMap() {

        val existingFragment = (childFragmentManager.findFragmentByTag(
            "DriveMapFragment"
        ) as? MapFragment)

        mapFragment = existingFragment ?: MapFragment()

        childFragmentManager.beginTransaction().replace(
            R.id.driveFragmentMapFragment, mapFragment ?: throw NullPointerException(),
            "DriveMapFragment"
        ).commitNow()

        mapFragment?.setupDriverMap(requireContext(), mapController.mapStyle)

        // Attaches the origin overlay, each destination overlay and the car overlay, then centres
        // the camera on the driver at zoom 14. Each destination is detached before it is attached,
        // so markers kept from an earlier view are not added twice.
        mapFragment?.onInitialized(fun MapViewHandler.() {

            attach(originMarker)
            destinationMarkers.forEach {
                detach(it)
                attach(it)
            }

            attach(carMarker)

            camera.move(
                CameraUpdate.newLatLngZoom(
                    driveViewModel.myLocation.tap30Location.toLatLng(),
                    14f
                )
            )
        })

        // Caps zoom at 16 and moves to the default camera. If the drive yields camera points, it
        // then registers CameraBoundsMove with the collected bounds as a further onReady callback.
        // Camera targets are limited to iranLatlngBounds.
        mapFragment?.onReady(fun MapViewHandler.() {

            camera.setMaxZoomPreference(16f)

            val builder = LatLngBounds.LatLngBoundsBuilder()
            val mapLatLngs = driveViewModel.getDriveMapCamera(driveViewModel.currentState.drive)

            mapLatLngs.forEach { latlng ->
                builder.including(latlng.toLatLng())
            }

            // With no points, the default camera stays as the final position.
            if (mapLatLngs.isEmpty()) {
                camera.move(MapController.defaultCameraUpdate)
            } else {
                camera.move(MapController.defaultCameraUpdate)

                mapFragment?.onReady(CameraBoundsMove(builder))
            }

            setLatLngBoundsForCameraTarget(iranLatlngBounds)

            // A long press sets a mock driver location where the device allows it
            addOnLongClickListener { latlng: LatLng ->
                if (mockLocationController.hasMockLocationAccess()) {
                    // The mock location uses the pressed point and the click time. It is only set
                    // when the store reports mock-location access.
                    mockLocationController.setUserMockLocation(
                        DriverLocation(
                            Location(
                                latlng.latitude,
                                latlng.longitude
                            ),
                            System.currentTimeMillis(),
                            1f,
                            0f,
                            0f,
                            null,
                            false
                        )
                    )

                    Toast.makeText(context, "Mock enabled for the selected location", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        })

        // Places the car marker at once from the view model's current location. Later positions
        // come from driveMapDriverLocationLiveData.
        showDriverMarker(driveViewModel.myLocation.tap30Location, requireContext())

        // A null emission is ignored. Otherwise the view model is told the re-route dialog was
        // shown, and then navigation happens.
        driveViewModel.shouldShowDriveRoutingChangedLiveData.observe(viewLifecycleOwner, {
            if (it == null) return@observe
            driveViewModel.shownRoutingChangedDialog()
            navigateToReRoute(it)
        })
    }

    /**
     * commitAllowingStateLoss avoids the exception a plain commit throws when the state is already
     * saved. That can happen here because this runs from onDestroyView.
     */
    fun removeMapFragment() {
        mapFragment?.let {
            childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }

    /**
     * Removes the key and reports it to the view model before building the tooltip. A key that
     * buildTutorial has no case for is still removed and reported, but nothing is shown.
     */
    fun showTutorialHint(nextTutorialKey: LocalizedKey) {
        tutorialHints.remove(nextTutorialKey)

        driveViewModel.shownTutorial(nextTutorialKey)

        buildTutorial(nextTutorialKey)?.let {
            requireView().findViewById<TooltipView>(R.id.driveTooltipView)
                .show(it.second, it.first)
        }
    }

    /**
     * Pops back to the drive fragment but keeps it, so screens stacked above it close before the
     * re-route screen opens with the current drive.
     */
    fun navigateToReRoute(route: NeedsReRoute) {
        findNavController().popBackStack(R.id.driveFragment, false)
        val action = NavDirectionsFactory.actionNeedsReRoute(route, driveViewModel.currentState.drive)
        findNavController().navigate(action)
    }

    /**
     * Changes the text only when both the status and the sequence number exist; otherwise the
     * previous text stays. For example, a LINE drive in DRIVER_ASSIGNED with sequence number 2
     * gets the line-arrived text with 2 as an ordinal.
     */
    fun updateStatusButtonText(drive: Drive) {
        val status = drive.getActiveRideStatus()
        status?.let {
            drive.getActiveRideSequenceNumber()?.toInt()?.let { sequenceNumber ->
                requireView().findViewById<LongPressLoadingButton>(R.id.driveStatusButton)
                    .textView.text = getDriveStatusButtonText(status, sequenceNumber, drive.serviceCategoryType)
            }
        }
    }

    /**
     * Empties the overlay's points but leaves the overlay attached, so showOriginMarker can fill
     * it again.
     */
    fun clearOriginMarker() {
        originMarker.setMarkers(emptyList())
    }

    fun clearMapView() {
        mapFragment?.onReady(ClearMapViewCallback)
    }

    /**
     * The RecyclerView is set up inside the lambda given to NotificationAdapter, not here. Each
     * time that lambda runs, the layout manager, the adapter and a swipe-to-dismiss helper are set
     * again. The list is visible only with at least one item, and a null adapter counts as zero.
     */
    fun setUpNotificationList() {
        notificationAdapter = NotificationAdapter {
            view?.findViewById<RecyclerView>(R.id.driveNotificationRecyclerView)?.let {

                it.visibleBy(notificationAdapter?.itemCount ?: 0 > 0)

                it.invalidate()
                it.scrollTo(0, 0)
                it.layoutManager = LinearLayoutManager(it.context)
                it.adapter = notificationAdapter
                ItemTouchHelper(
                    SwipeDismissCallback(
                        notificationAdapter
                            ?: throw NullPointerException()
                    )
                ).attachToRecyclerView(it)

            }
        }
    }

    /**
     * Each detach is passed as its own callback that holds its marker, so clearing the list right
     * afterwards does not change which overlays get detached.
     */
    fun clearDestinationMarkers() {
        destinationMarkers.forEach { marker ->
            mapFragment?.onInitialized(ViewDetacher(marker))
        }
        destinationMarkers.clear()
    }

    fun observeViewModel() {

        // timerState.timer is split into minutes and seconds, then converted to Persian digits.
        // For example, 125 gives " 02:05". A value of zero switches the text to the warning color;
        // any other value makes it black.
        driveViewModel.lineTimerVisibilityLiveData.observe(viewLifecycleOwner, { timerState ->
            if (timerState.shouldShowTimer) {
                showTimerLayout()
                if (timerState.timer == 0) {
                    requireView().findViewById<TextView>(R.id.driveTimerTextView).setTextColor(
                        ContextCompat.getColor(
                            requireView().findViewById<TextView>(R.id.driveTimerTextView)
                                .context,
                            R.color.warning
                        )
                    )
                } else {
                    requireView().findViewById<TextView>(R.id.driveTimerTextView).setTextColor(
                        Color.BLACK
                    )
                }
                requireView().findViewById<TextView>(R.id.driveTimerTextView)
                    .text =
                    String.format(" %02d:%02d", timerState.timer / 60, timerState.timer % 60).toPersianDigits()
            } else {
                showRoutingLayout()
            }
        })

        // Each state emission first checks for a navigation target. SurveyDirection and null stay
        // on this screen, and the view updates below run in every case. Color.parseColor throws if
        // the theme color string is not a valid color.
        driveViewModel.observe(viewLifecycleOwner, { state ->

            when (val navDirection = driveViewModel.getNextTripNavigationDirection()) {
                NavigationDirection.IdleDirection -> {

                    findNavController().navigate(NavigationDirections.actionMainScreen())
                }
                is NavigationDirection.RatingDirection -> {

                    findNavController().navigate(
                        NavigationDirections.actionOpenDriveRate(
                            navDirection.drive,
                            navDirection.upcomingDrive
                        )
                    )
                }
                is NavigationDirection.NewDriveDirection -> {
                    val action = NavigationDirections.actionOpenDrive(
                       navDirection.drive,
                        navDirection.upcomingDrive
                    )
                    findNavController().navigate(action)
                }
                is NavigationDirection.SurveyDirection -> {
                }
                null -> {
                }
            }
            showUpcomingDrive(state.drive, state.upcomingDrive)
            showProposal(state.proposalStatus)

            updateStatusButtonText(state.drive)
            updateDestinations(state.drive)
            updateStatusMessage(state.drive)
            updateDestinationsForDrive(state.drive)
            requireView().findViewById<LongPressLoadingButton>(R.id.driveStatusButton)
                .setThemeColor(Color.parseColor(state.drive.themeColor.color))

            currentDrive = state.drive
        })

        // Loading shows the spinner on the status button. Failed hides it and shows the failure
        // title when there is one. Any other state just hides the spinner.
        driveViewModel.updateRideStatusLiveData.observe(viewLifecycleOwner, { state ->
            when (state) {
                is Loading -> requireView().findViewById<LongPressLoadingButton>(R.id.driveStatusButton)
                    .showLoading()
                is Failed -> {
                    requireView().findViewById<LongPressLoadingButton>(R.id.driveStatusButton)
                        .hideLoading()
                    state.title?.let {
                        showError(it)
                    }
                }
                else -> requireView().findViewById<LongPressLoadingButton>(R.id.driveStatusButton)
                    .hideLoading()
            }
        })

        driveViewModel.cancelButtonVisibilityLiveData.observe(viewLifecycleOwner, {
            requireView().findViewById<TextView>(R.id.driveCancelTextView)
                .visibleBy(it)
        })

        // Follows the same loading pattern for the no-show button, with Loaded and Failed both
        // hiding its spinner.
        driveViewModel.passengerDidNotShowUpLiveData.observe(viewLifecycleOwner, { state ->
            when (state) {
                is Loading -> requireView().findViewById<LongPressLoadingButton>(
                    R.id.drivePassengerDidNotShowUpButton
                )
                    .showLoading()
                is Loaded -> requireView().findViewById<LongPressLoadingButton>(
                    R.id.drivePassengerDidNotShowUpButton
                )
                    .hideLoading()
                is Failed -> {
                    state.title?.let { showError(it) }
                    requireView().findViewById<LongPressLoadingButton>(
                        R.id.drivePassengerDidNotShowUpButton
                    )
                        .hideLoading()
                }
            }
        })

        // A null value counts as hidden. When the button becomes visible, the timer is fixed at
        // 00:00 in the warning color, overriding the timer observer's last text.
        driveViewModel.passengerDidNotShowUpVisibilityLiveData.observe(
            viewLifecycleOwner,
            { isVisible ->

                requireView().findViewById<LongPressLoadingButton>(R.id.drivePassengerDidNotShowUpButton)
                    .visibleBy(isVisible == true)

                if (isVisible == true) {

                    requireView().findViewById<TextView>(R.id.driveTimerTextView)
                        .setTextColor(
                            ContextCompat.getColor(
                                requireView().findViewById<TextView>(R.id.driveTimerTextView)
                                    .context,
                                R.color.warning
                            )
                        )
                    requireView().findViewById<TextView>(R.id.driveTimerTextView)
                        .text =
                        String.format(" %02d:%02d", 0, 0).toPersianDigits()
                }
            })

        // A null list removes all destination markers. A list goes to updateDestinationMarkers,
        // which reuses or rebuilds the markers.
        driveViewModel.driveMapDestinationsLocationLiveData.observe(viewLifecycleOwner, { _locations ->
            _locations?.let { updateDestinationMarkers(it) } ?: run { clearDestinationMarkers() }
        })

        // A null origin empties the origin overlay instead of detaching it.
        driveViewModel.driveMapOriginLocationLiveData.observe(viewLifecycleOwner, { _location ->
            _location?.let { showOriginMarker(it) } ?: run { clearOriginMarker() }
        })

        driveViewModel.driveMapDriverLocationLiveData.observe(viewLifecycleOwner, { _location ->
            requireContext().let {
                showDriverMarker(
                    _location,
                    it
                )
            }
        })

        // Replaces the pending hints with the emitted list, then tries to show one. While
        // tutorialShown is set, nothing new is shown.
        driveViewModel.tutorialHints.observe(viewLifecycleOwner, {
            tutorialHints.clear()
            tutorialHints.addAll(it)
            showNextHint()
        })

        // A null emission is ignored. Otherwise the introduction is marked as shown, and then the
        // introduction screen opens for that drive.
        driveViewModel.shouldShowUpcomingDriveIntroduction.observe(viewLifecycleOwner, {
            if (it == null) return@observe
            driveViewModel.shownUpcomingDriveIntroduction()
            val action = NavDirectionsFactory.actionUpcomingDriveIntroduction(it)
            findNavController().navigate(action)
        })

    }

    fun resetMapCamera() {
        mapFragment?.onReady(ResetMapCameraCallback)
    }

    fun hideError() {
        requireView().findViewById<LinearLayout>(R.id.driveErrorLayout)
            .gone()
    }

    /**
     * The car and origin overlays are fragment fields that outlive the view, so they are detached
     * here before the map fragment is removed, which lets the next view attach them to a new map.
     * Resetting upcomingDrive makes the next state emission redraw the card.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mapFragment?.onInitialized(fun MapViewHandler.() {
            detach(carMarker)
            detach(originMarker)
            destinationMarkers.forEach { marker ->
                detach(marker)
            }
        })

        upcomingDrive = null
        clearSavedView()
        removeMapFragment()
    }


    /**
     * A WebEntryNavigation request reopens the route destination and counts as handled. Any other
     * request goes to the base class.
     */
    override fun onResultProvided(request: Any, result: Any): Boolean {
        if (request == WebEntryNavigation) {
            openRouteDestination()
            return true
        }
        return super.onResultProvided(request, result)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        // Each zoom-level emission carries the locations to fit and whether to animate, and is
        // handed to showRoute.
        driveViewModel.driveMapZoomLevelLiveData.observe(viewLifecycleOwner) {
            showRoute(it.locations, it.animate)
        }
    }

    override fun onViewInitialized(view: View) {
        super.onViewInitialized(view)
        // Listeners are set up before the map, so the my-location button and notifications are in
        // place when setUpMap places the car marker.
        setUpClickListeners()

        setUpMap()
    }

    fun showError(message: String) {
        requireView().findViewById<TextView>(R.id.driveErrorTextView)
            .text = message
        requireView().findViewById<LinearLayout>(R.id.driveErrorLayout)
            .visible()
    }

    /**
     * Builds a white background with 3 dp corners. The 1 dp colored stroke is added only when a
     * context is available; without one the shape has no border.
     */
    fun createPassengerNoShowBackground(): GradientDrawable {
        val shape = GradientDrawable()
        shape.setColor(Color.WHITE)
        shape.cornerRadius = 3.dp
        context?.let {
            shape.setStroke(
                1.dp.toInt(),
                ContextCompat.getColor(it, R.color.inridefragment_passengerdidnotshowup)
            )
        }
        return shape
    }

    /**
     * Null and Empty both hide the button. InProgress and Accepting show it with the proposal's
     * reviewingTime, its receivedMillis and the current time, and set a click that opens the
     * proposal. The proposal may also open at once when the view model allows it.
     */
    fun showProposal(status: DaltaTiaStatus?) {
        if (proposalStatus == status) return
        proposalStatus = status

        val proposal = (if (status is DaltaTiaStatus.Empty) null else status)?.let {
            when (it) {
                is DaltaTiaStatus.Empty -> null
                is DaltaTiaStatus.InProgress -> it.driveProposal
                is DaltaTiaStatus.Accepting -> it.driveProposal
            }
        }

        if (proposal == null) {
            requireView().findViewById<DriveProposalButton>(R.id.driveProposalButton)
                .hide()
            return
        }

        requireView().findViewById<DriveProposalButton>(R.id.driveProposalButton).show(
            proposal.reviewingTime,
            proposal.receivedMillis,
            System.currentTimeMillis()
        )
        requireView().findViewById<DriveProposalButton>(R.id.driveProposalButton).setSafeOnClickListener(
            daltaTiaClickListener(proposal)
        )

        if (driveViewModel.shouldAutoShowProposal()) {
            navigateToProposal(proposal)
        }
    }

    /**
     * ON_BOARD and DRIVER_ARRIVED list the active ride's destinations. DRIVER_ASSIGNED lists only
     * its origin. Any other status leaves the previous list unchanged. For example, an assigned
     * ride with origin A shows [A as ORIGIN].
     */
    fun updateDestinations(drive: Drive) {
        drive.getActiveRideIndex()?.toInt()?.let { index ->
            val ride = drive.rides[index]
            when (ride.status) {
                RideStatus.ON_BOARD, RideStatus.DRIVER_ARRIVED -> {
                    destinationsAdapter.updateAdapter(ride.destinations.map {
                        NotificationMessage(
                            it.address,
                            RouteItemType.DESTINATION
                        )
                    })
                }
                RideStatus.DRIVER_ASSIGNED -> {
                    destinationsAdapter.updateAdapter(
                        mutableListOf(
                            NotificationMessage(
                                ride.origin.address,
                                RouteItemType.ORIGIN
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Marks the proposal as shown before navigating. This holds whether the navigation was
     * triggered by a click or happened automatically.
     */
    fun navigateToProposal(proposal: DaltaTia) {
        driveViewModel.shownProposal()
        findNavController().navigate(NavDirectionsFactory.actionUpcomingDriveProposal(proposal))
    }

    /**
     * Returns early when next is unchanged. The click therefore keeps the current drive from the
     * emission where next last changed, not from later emissions.
     */
    fun showUpcomingDrive(current: Drive, next: Drive?) {
        if (upcomingDrive == next) return
        upcomingDrive = next
        if (next != null) {
            requireView().findViewById<CardView>(R.id.upcomingDriveLayout)
                .slideUpAndVisible()
            requireView().findViewById<CardView>(R.id.upcomingDriveLayout).setSafeOnClickListener {
                val action = NavDirectionsFactory.actionUpcomingDrive(current, next)
                findNavController().navigate(action)
            }
        } else {
            requireView().findViewById<CardView>(R.id.upcomingDriveLayout)
                .gone()
        }
    }

    /**
     * FINISHED and CANCELED give an empty label; the other statuses map to the next action the
     * driver takes.
     */
    fun getStatusButtonText(status: RideStatus) = when (status) {
        RideStatus.DRIVER_ASSIGNED -> getString(R.string.drive_driverarrived_button)
        RideStatus.DRIVER_ARRIVED -> getString(R.string.drive_passengerarrived_button)
        RideStatus.ON_BOARD -> getString(R.string.drive_finished_button)
        RideStatus.FINISHED, RideStatus.CANCELED -> ""
    }

    /**
     * An empty list leaves the camera as it is. A single location centres on it at zoom 16.
     * Several locations fit their bounds; when hasSinglePoint is true, padding is a quarter of the
     * screen width, so a 1080 px wide screen gives 270 px.
     */
    fun fitRouteToCamera(mapHandler: MapViewHandler, locations: List<Location>, animate: Boolean, hasSinglePoint: Boolean) {

        if (locations.isNotEmpty()) {
            if (locations.size == 1) {
                if (animate) {
                    mapHandler.camera.animate(
                        CameraUpdate.newLatLngZoom(
                            locations.first().toLatLng(),
                            16f
                        )
                    )
                } else {
                    mapHandler.camera.move(
                        CameraUpdate.newLatLngZoom(
                            locations.first().toLatLng(),
                            16f
                        )
                    )
                }
            } else {
                val width = resources.displayMetrics.widthPixels
                val padding = (width * 0.25).toInt()
                val builder = LatLngBounds.LatLngBoundsBuilder()
                for (loc in locations) {
                    builder.including(loc.toLatLng())
                }

                val result = builder.build()
                val cameraUpdate = if (hasSinglePoint) {
                    CameraUpdate.newLatLngBounds(result, Padding(padding))
                } else {
                    CameraUpdate.newLatLngBounds(result)
                }

                if (animate) {
                    mapHandler.camera.animate(cameraUpdate)
                } else {
                    mapHandler.camera.move(cameraUpdate)
                }
            }
        }
    }

    /**
     * Clears the map and then fits the camera. On an exception it resets the camera and tries once
     * more; a second failure is swallowed by runCatching.
     */
    fun showRoute(locations: List<Location>, animate: Boolean) {
        mapFragment?.onReady(fun MapViewHandler.() {
            try {
                clearMapView()
                fitRouteToCamera(this, locations, animate, true)
            } catch (e: Exception) {
                e.printStackTrace()
                // Retry once after resetting the camera
                resetMapCamera()
                runCatching {
                    fitRouteToCamera(this, locations, animate, true)
                }
            }
        })
    }

    /**
     * Replaces the origin overlay's points with this one location; the overlay itself stays
     * attached.
     */
    fun showOriginMarker(location: Location) {
        originMarker.setMarkers(listOf(location.toLatLng()))
    }

    /**
     * Handles three cases. With no markers, one is created for each location. With the same count,
     * each marker moves to the location at its index. With a different count, all markers are
     * detached and rebuilt. For example, 2 markers and 3 locations detach both and create 3. A
     * marker is added only if it attaches without error and a context exists.
     */
    fun updateDestinationMarkers(locations: List<Location>) {
        mapFragment?.onInitialized(fun MapViewHandler.() {
            if (destinationMarkers.size == 0) {
                locations.forEach { location ->
                    context?.let { ct ->
                        val marker = MapOverlay(
                            ct,
                            R.drawable.ic_ride_destination,
                            listOf(location.toLatLng())
                        )
                        runCatching {
                            detach(marker)
                            attach(marker)
                            destinationMarkers.add(marker)
                        }
                    }
                }
            } else {
                if (locations.size == destinationMarkers.size) {
                    locations.forEachIndexed { index, location ->
                        destinationMarkers.getOrNull(index)
                            ?.setMarkers(listOf(locations[index].toLatLng()))
                    }
                } else {
                    destinationMarkers.forEach { marker ->
                        detach(marker)
                    }
                    destinationMarkers.clear()
                    locations.forEach { location ->
                        context?.let { ct ->
                            val marker = MapOverlay(
                                ct,
                                R.drawable.ic_ride_destination,
                                listOf(location.toLatLng())
                            )
                            runCatching {
                                detach(marker)
                                attach(marker)
                                destinationMarkers.add(marker)
                            }
                        }

                    }
                }
            }
        })
    }

    /**
     * Moves the existing car overlay. The first call creates that overlay through its lazy
     * initializer.
     */
    fun showDriverMarker(location: Location, context: Context) {
        carMarker.setMarkers(listOf(location.toLatLng()))
    }

    /**
     * Makes the list visible before adding, so it shows even when the adapter is still null and
     * nothing is added.
     */
    fun addNotification(message: String) {
        requireView().findViewById<RecyclerView>(R.id.driveNotificationRecyclerView)
            .visible()
        notificationAdapter?.addNotification(message)
    }

    /**
     * CREDIT always adds the online-payment text. Any other method adds the cash text with the
     * amount in Persian digits, or nothing when the amount is null.
     */
    fun showPaymentMethod(amount: Long?, paymentMethod: PaymentMethod) {
        if (paymentMethod == PaymentMethod.CREDIT) {
            addNotification(getString(R.string.online_payment_method))
        } else {
            amount?.let {
                addNotification(
                    getString(
                        R.string.cash_payment_method,
                        it.toString().toPersianDigits()
                    )
                )
            }
        }
    }

    /**
     * LINE drives include the sequence number as an ordinal, ASSISTANT drives use their own
     * labels, and NORMAL and OTHER share the default labels.
     */
    fun getDriveStatusButtonText(status: RideStatus, lineNumber: Int, serviceType: ServiceCategoryType) = when (serviceType) {
        ServiceCategoryType.LINE -> getLineStatusButtonText(status, lineNumber)
        ServiceCategoryType.ASSISTANT -> getAssistantStatusButtonText(status)
        ServiceCategoryType.NORMAL, ServiceCategoryType.OTHER -> getStatusButtonText(status)
    }

    /**
     * Only the DRIVER_ARRIVED label differs from the default labels.
     */
    fun getAssistantStatusButtonText(status: RideStatus) = when (status) {
        RideStatus.DRIVER_ASSIGNED -> getString(R.string.drive_driver_arrived_to_origin_button)
        RideStatus.DRIVER_ARRIVED -> getString(R.string.drive_request_finished_button)
        RideStatus.ON_BOARD -> getString(R.string.drive_finished_button)
        RideStatus.FINISHED, RideStatus.CANCELED -> ""
    }

    /**
     * Each active label puts lineNumber into its string as a Persian ordinal.
     */
    fun getLineStatusButtonText(status: RideStatus, lineNumber: Int) = when (status) {
        RideStatus.DRIVER_ASSIGNED -> getString(
            R.string.drive_linedriverarrived_button,
            lineNumber.toPersianOrdinal()
        )
        RideStatus.DRIVER_ARRIVED -> getString(
            R.string.drive_linepassengerarrived_button,
            lineNumber.toPersianOrdinal()
        )
        RideStatus.ON_BOARD -> getString(
            R.string.drive_linefinished_button,
            lineNumber.toPersianOrdinal()
        )
        RideStatus.FINISHED, RideStatus.CANCELED -> ""
    }

    /**
     * Considers only the on-board and arrived hints, matched to the given ride's status. An index
     * out of range gives a null status, so no hint is shown.
     */
    fun showStatusHintForRide(rideIndex: Int) {
        val status = driveViewModel.currentState.drive.rides.getOrNull(rideIndex)?.status
        val hint = tutorialHints.firstOrNull { hint ->
            hint is LocalizedKey.InRideDriverOnBoard && status == RideStatus.DRIVER_ARRIVED ||
                hint is LocalizedKey.InRideDriverArrived && status == RideStatus.DRIVER_ASSIGNED
        }
        hint?.let { showTutorialHint(it) }
    }

    /**
     * For a LINE drive with more than one ride whose active ride is DRIVER_ARRIVED, a pending
     * LineRideGuideSequence hint wins; otherwise the status hint for the active ride is tried.
     * This runs on every state emission, but a hint is removed once shown, so it does not repeat.
     */
    fun updateDestinationsForDrive(drive: Drive) {
        val activeActiveRideIndex = drive.getActiveRideIndex()?.toInt() ?: return
        val activeRide = drive.rides[activeActiveRideIndex]

        if (drive.serviceCategoryType == ServiceCategoryType.LINE && drive.rides.size > 1 && activeRide.status == RideStatus.DRIVER_ARRIVED) {
            val dismiss = tutorialHints.find { hint ->
                hint is LocalizedKey.LineRideGuideSequence
            }
            if (dismiss != null) {
                showTutorialHint(dismiss)
            } else {
                showStatusHintForRide(activeActiveRideIndex)
            }
        } else {
            showStatusHintForRide(activeActiveRideIndex)
        }
    }

    /**
     * Pairs tooltip parameters with the view they anchor to, and returns null for keys it has no
     * case for. When a step finishes, tutorialShown is cleared and showNextHint runs; the tooltip
     * hides if nothing else is pending. An unfinished arrived or on-board step only hides the
     * tooltip, and an unfinished step of any other key does nothing.
     */
    private fun buildTutorial(nextTutorialKey: LocalizedKey): Pair<TooltipParams, View>? {
        val onHintFinished: (Boolean) -> Unit = { isFinished: Boolean ->
            if ((nextTutorialKey is LocalizedKey.InRideDriverOnBoard && !isFinished) || (nextTutorialKey is LocalizedKey.InRideDriverArrived && !isFinished)) {
                requireView().findViewById<TooltipView>(R.id.driveTooltipView)
                    .hide(false)
            } else {
                if (isFinished) {
                    tutorialShown = false
                    val nextHint = showNextHint()

                    if (!nextHint) {
                        requireView().findViewById<TooltipView>(R.id.driveTooltipView)
                            .hide(false)
                    }
                }
            }
        }
        // A click on the tooltip finishes its step.
        val completionCallback: (View) -> Unit = { onHintFinished(true) }
        // Each key picks its own step type and anchor view. RideGuide, LineRideGuide and
        // LineRideGuideSequence all anchor to the guide layout, and both status hints anchor to
        // the status button.
        return when (nextTutorialKey) {
            LocalizedKey.InRideRouting -> {

                TutorialBuilder(
                    TutorialStepShapeLeft(
                        this@DriveScreen,
                        nextTutorialKey,
                        completionCallback
                    )
                )
                    .let {
                        it to requireView().findViewById<ConstraintLayout>(R.id.driveRoutingLayout)
                    }
            }
            LocalizedKey.InRideCancelDrive -> {

                TutorialBuilder(
                    TutorialStepShapeBottom(
                        this@DriveScreen,
                        nextTutorialKey,
                        completionCallback
                    )
                )
                    .let {
                        it to requireView().findViewById<TextView>(R.id.driveCancelTextView)
                    }
            }
            LocalizedKey.InRideDriverArrived -> {

                TutorialBuilder(
                    TutorialStepPlain(this@DriveScreen, nextTutorialKey, completionCallback)
                )
                    .let {
                        it to requireView().findViewById<LongPressLoadingButton>(R.id.driveStatusButton)
                    }
            }
            LocalizedKey.InRideDriverOnBoard -> {

                TutorialBuilder(
                    TutorialStepPlainTop(this@DriveScreen, nextTutorialKey, completionCallback)
                )
                    .let {
                        it to requireView().findViewById<LongPressLoadingButton>(R.id.driveStatusButton)
                    }
            }
            LocalizedKey.RideGuide -> {

                TutorialBuilder(
                    TutorialStepShapeMargin(
                        this@DriveScreen,
                        nextTutorialKey,
                        completionCallback
                    )
                )
                    .let {
                        it to requireView().findViewById<LinearLayout>(R.id.driveGuideLayout)
                    }
            }
            LocalizedKey.InRideCall -> {

                TutorialBuilder(
                    TutorialStepShapeTop(this@DriveScreen, nextTutorialKey, completionCallback)
                )
                    .let {
                        it to requireView().findViewById<LinearLayout>(R.id.driveCallLayout)
                    }
            }
            LocalizedKey.InRideSupport -> {

                TutorialBuilder(
                    TutorialStepShapeTop40(this@DriveScreen, nextTutorialKey, completionCallback)
                )
                    .let {
                        it to requireView().findViewById<LinearLayout>(R.id.driveSupportLayout)
                    }
            }
            LocalizedKey.LineRideGuide -> {

                TutorialBuilder(
                    TutorialStepShapeMargin(this@DriveScreen, nextTutorialKey, completionCallback)
                )
                    .let {
                        it to requireView().findViewById<LinearLayout>(R.id.driveGuideLayout)
                    }
            }
            LocalizedKey.LineRideGuideSequence -> {

                TutorialBuilder(
                    TutorialStepShapeMargin(
                        this@DriveScreen,
                        nextTutorialKey,
                        completionCallback
                    )
                )
                    .let {
                        it to requireView().findViewById<LinearLayout>(R.id.driveGuideLayout)
                    }
            }
            else -> null
        }
    }

}
