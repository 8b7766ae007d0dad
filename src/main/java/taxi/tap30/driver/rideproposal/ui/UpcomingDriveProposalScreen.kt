/*
 * Shows a ride proposal on a non-cancelable screen and keeps it in sync with a DaltaTiaViewModel
 * that is built from the navigation argument's daltaTia. A DaltaTiaView is created from the
 * inflated views and receives every emitted state, while the proposal status decides whether the
 * screen is dismissed or switches to an error panel. The accept and notification-stop callbacks
 * are passed into that view and route back to the view model. A child map fragment is attached
 * lazily, and its init and ready callbacks pass the map to the same view. The view must exist
 * before observing starts or the map callbacks fire, because they dereference it with !!.
 */
package taxi.tap30.driver.rideproposal.ui

import org.koin.core.parameter.parametersOf
import org.koin.androidx.viewmodel.getViewModel
import org.koin.android.ext.android.getKoin
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.NavArgsLazy
import com.zalrerex.cartographer.MapFragment
import cartography.MapViewHandler
import app.drive.data.AppStateRepository
import app.driver.diagnostics.AnalyticsAgent
import app.driver.diagnostics.ErrorReporter as DriverAnalyticsAgent
import app.inner.BaseFragment
import mapconfig.MapConfig
import app.paging.Loaded
import app.proposal.state.AcceptedProposal
import app.proposal.state.PendingProposal
import app.proposal.state.RejectedProposal
import app.proposal.state.DaltaTiaScreenArgs
import app.proposal.state.DaltaTiaView
import app.proposal.state.DaltaTiaViewModel
import taxi.tap30.driver.core.entity.DaltaTia
import taxi.tap30.driver.core.ui.widget.LongPressLoadingButton
import taxi.tap30.driver.rideproposal.R
import app.util.dp
import app.util.setupDriverMap
import app.util.visible
import org.koin.androidx.viewmodel.ViewModelParameters
import org.koin.core.context.GlobalContext

class UpcomingDriveProposalScreen : BaseFragment(R.layout.screen_upucoming_drive_proposal) {

    /**
     * Non-null only between onViewCreated and onDestroyView, so a state or map callback arriving
     * outside that window would throw on the !! dereferences.
     */
    private var daltaTiaDecorator: DaltaTiaView? = null

    /**
     * The first access must happen after the view exists because it calls requireView; commit is
     * asynchronous, so the child fragment is attached later and not at the moment this returns.
     */
    private val mapFragment: MapFragment by lazy {
        val fragment = MapFragment()
        childFragmentManager.beginTransaction()
            .replace(
                requireView().findViewById<FrameLayout>(R.id.inRideDaltaTiaMapContainer).id,
                fragment,
                "map_fragment"
            )
            .commit()
        fragment
    }

    val analyticsAgent: AnalyticsAgent = DriverAnalyticsAgent()
    /**
     * Resolved from the global Koin container on first read, which happens in onViewCreated when
     * the map style is needed.
     */
    private val mapStyle: AppStateRepository by GlobalContext.get().koin.let { koin ->
        lazy { koin.get<AppStateRepository>(AppStateRepository::class, null, null) }
    }

    /**
     * Arguments are parsed only when args is first read, and a missing arguments bundle throws at
     * that point.
     */
    private val argsLazy = NavArgsLazy(DaltaTiaScreenArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    private val daltaTiaLazy = lazy { args.daltaTia }

    /**
     * Scoped to this fragment, with the proposal from the navigation args handed to the view
     * model's factory as its parameter.
     */
    private val viewModelLazy: Lazy<DaltaTiaViewModel> = lazy {
        val koin = getKoin()
        koin.getViewModel(
            ViewModelParameters(DaltaTiaViewModel::class, this, null, null, {
                parametersOf(args.daltaTia)
            })
        )
    }

    val args: DaltaTiaScreenArgs
        get() = argsLazy.value
    val daltaTia: DaltaTia
        get() = daltaTiaLazy.value
    private val viewModel: DaltaTiaViewModel
        get() = viewModelLazy.value

    /**
     * Swaps the content for the error panel; a null message falls back to the default ride
     * proposal error string.
     */
    private fun showError(message: String?) {
        val errorLayout: LinearLayout = requireView().findViewById(R.id.inRideDaltaTiaErrorLayout)
        errorLayout.visible()

        val rootLayout: LinearLayout = requireView().findViewById(R.id.inRideDaltaTiaRootContainer)
        rootLayout.visibility = View.GONE

        val errorDescriptionTextView: TextView = requireView().findViewById(R.id.inRideDaltaTiaErrorDescription)
        errorDescriptionTextView.text = message ?: getString(R.string.default_ride_proposal_error)
    }

    /*=============
    =            View Components            =
    =============*/
    private fun createDaltaTiaDecorator() = DaltaTiaView(
        requireContext(),
        daltaTia,
        MapConfig(
            false,
            false,
            false
        ),
        analyticsAgent,
        requireView().findViewById<LinearLayout>(R.id.inRideDaltaTiaTagsContainer),
        requireView().findViewById<RelativeLayout>(R.id.inRideDaltaTiaLabelsContainer),
        requireView().findViewById(R.id.inDaltaTiaRouteArcline),
        requireView().findViewById(R.id.inRideDaltaTiaOriginDestinationInfoList),
        requireView().findViewById(R.id.inDaltaTiaMarkersContainer),
        requireView().findViewById(R.id.inRideDaltaTiaPriceText),
        requireView().findViewById<TextView>(R.id.inRideDaltaTiaShowDestOriginButton),
        requireView().findViewById(R.id.inRideDaltaTiaRootContainer),
        {
            viewModel.stopNotificationsForUser()
        },
        requireView().findViewById<LongPressLoadingButton>(R.id.inRideDaltaTiaAcceptButton),
        {
            viewModel.acceptDaltaTia()
        }
    )

    /*=============
    =            View Helpers            =
    =============*/
    private fun observeViewModelState() {
        // Each state updates the decorator first, and only then is the status checked for a
        // terminal outcome.
        viewModel.subscribe { state ->
            daltaTiaDecorator!!.update(state)

            when (val status = state.status) {
                is PendingProposal -> {
                    // Do nothing
                }
                is RejectedProposal -> {
                    // For a rejection, the second branch dismisses the screen and the third shows
                    // the given message in the error panel.
                    status.finalizationStatus.fold(
                        {},
                        { dismiss() },
                        { _, message -> showError(message) }
                    )
                }
                is AcceptedProposal -> {
                    status.finalizationStatus.fold(
                        {},
                        {
                            // For an acceptance, the second branch dismisses only when the
                            // finalization status is Loaded; the error branch does nothing here.
                            if (status.finalizationStatus is Loaded<*>) {
                                dismiss()
                            }
                        },
                        { _, _ -> }
                    )
                }
            }
        }
    }

    /**
     * False when the view is gone or the error layout is not found, so it is safe to read after
     * onDestroyView.
     */
    private val isErrorShown: Boolean
        get() {
            val errorLayout: LinearLayout? = view?.findViewById(R.id.inRideDaltaTiaErrorLayout)
            return errorLayout != null && errorLayout.visibility == View.VISIBLE
        }

    /*=======================================
    =            Android Callbacks            =
    =======================================*/
    override fun onBackPressed(): Boolean {
        // Back silences notifications in every case; the return value is false only while the
        // error panel is visible.
        viewModel.stopNotificationsForUser()
        return !isErrorShown
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sent whenever the fragment is destroyed, whatever the proposal's status at that time.
        viewModel.sendForceRejection()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.stopNotificationsForUser()
        // Dropping the reference keeps late callbacks from touching views that no longer exist.
        daltaTiaDecorator = null
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Either volume key silences the proposal alert, but the event is still passed on to
        // super.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            viewModel.stopNotificationsForUser()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false

        // Must precede observeViewModelState, whose subscriber dereferences the decorator on each
        // state.
        daltaTiaDecorator = createDaltaTiaDecorator()
        observeViewModelState()

        requireView().findViewById<LongPressLoadingButton>(R.id.inRideDaltaTiaAcceptButton).apply {
            onButtonTouched = {
                analyticsAgent.reportTouchedDaltaTiaButton()
            }
        }

        requireView().findViewById<Button>(R.id.inRideDaltaTiaErrorContainerCloseButton).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<AppCompatImageView>(R.id.inRideDaltaTiaContainerCloseButton).setOnClickListener {
            // Once the proposal is accepted, taps on the close icon are ignored; otherwise it
            // forces a rejection and leaves.
            if (viewModel.currentState.status !is AcceptedProposal) {
                viewModel.sendForceRejection()
                dismiss()
            }
        }

        // This is the first access to mapFragment, so it is the point where the child fragment
        // transaction is created.
        mapFragment.setupDriverMap(requireContext(), mapStyle.mapStyle)
        mapFragment.onInitialized(fun MapViewHandler.() {
            // Passes whether the fragment is still added, because the map may initialize after the
            // fragment has been detached.
            daltaTiaDecorator!!.onMapInitialized(this, this@UpcomingDriveProposalScreen.isAdded)
            setPadding(
                16.dp,
                16.dp,
                16.dp,
                16.dp
            )
        })
        mapFragment.onReady(fun MapViewHandler.() {
            daltaTiaDecorator!!.onMapReady(this)
            // Relies on the fragment still having a context when the map reports ready.
            setMyLocationButtonEnabled(this@UpcomingDriveProposalScreen.context!!, true)
        })
    }
}
