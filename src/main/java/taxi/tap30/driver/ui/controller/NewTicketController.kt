/*
 * Lets the driver write a support ticket about one FAQ question. create stores the question's id,
 * title and ride requirement in args, and onViewCreated shows the ride picker unless the
 * requirement is NOT_REQUIRED. Choosing a ride pushes TripHistoryController with this controller
 * as its listener. onControllerPopped then receives the picked ride, keeps its id and shows it.
 * The send button is enabled only for non-blank text and, when a ride is REQUIRED, a picked ride.
 * Sending hands the question id, the ride id and the text to TicketPresenter.
 */
package taxi.tap30.driver.ui.controller

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.injection2.NewTicketPresenterBinder
import app.mapper.RideHistoryListMapper
import app.navigation3.BaseController
import app.presenter.TicketPresenter
import app.ride.navactions.RideHistoryListener
import app.scope2.ScopedComponent
import app.scope3.NewTicketScreenFactory
import app.subcomponent.NewTicketComponent
import driver.ui.RideHistoryNavView
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.FaqCategoryItem
import taxi.tap30.driver.core.entity.RideHistory
import taxi.tap30.driver.core.entity.RideRequirement
import taxi.tap30.driver.ui.controller.TripHistoryController.Companion.RideHistoryOrigin
import taxi.tap30.driver.ui.widget.RideHistoryView
import javax.inject.Provider

/** Writes a ticket about an FAQ question, with a ride picked from the history where the question asks for one. */
class NewTicketController(bundle: Bundle) : BaseController<NewTicketComponent>(bundle), RideHistoryNavView, RideHistoryListener {

    @JvmField var problemEditTextView: EditText? = null
    @JvmField var ticketTitleTextView: TextView? = null
    @JvmField var sendTicketTextView: TextView? = null
    @JvmField var progressBar: ProgressBar? = null
    @JvmField var tripChoiceView: ConstraintLayout? = null
    @JvmField var infoTitleView: TextView? = null
    @JvmField var rootView: ConstraintLayout? = null
    @JvmField var imageView: ImageView? = null
    @JvmField var tripChoiceTextView: TextView? = null
    @JvmField var rideHistoryView: RideHistoryView? = null
    @JvmField var whiteColor: Int = 0
    @JvmField var pinkishGreyColor: Int = 0
    @JvmField var semiTransparentColor: Int = 0
    @JvmField var lightGrey: Int = 0
    @JvmField var sendTicketInactiveBackground: Drawable? = null
    @JvmField var sendTicketActiveBackground: Drawable? = null

    @JvmField var ticketProvider: Provider<TicketPresenter>? = null
    @JvmField var rideHistoryItemDataMapper: RideHistoryListMapper? = null
    @JvmField var presenter: TicketPresenter? = null

    private val presenterDelegate = NewTicketPresenterBinder()
    /**
     * Id of the ride picked from history. It stays null until onControllerPopped runs and is sent
     * as null if no ride was picked.
     */
    private var rideId: Int? = null

    override fun getLayoutId(): Int = R.layout.controller_new_ticket

    /**
     * The component is built from the activity, so the !! throws if there is no activity yet.
     */
    override fun getComponentBuilder(): ScopedComponent<NewTicketComponent, *> = NewTicketScreenFactory(activity!!)

    override fun injectDependencies(component: NewTicketComponent) {
        component.injectTo(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)
        presenterDelegate.initialize(this, ticketProvider)
        return view
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        ticketTitleTextView?.text = args.getString(KEY_TITLE)
        // This cast throws if the bundle lacks a RideRequirement under this key, for example when
        // it was not built by create.
        val rideRequirement = args.getSerializable(KEY_RIDE) as RideRequirement
        // Every requirement except NOT_REQUIRED shows the picker. With REQUIRED, the send button
        // also waits for a ride.
        tripChoiceView?.visibility = if (rideRequirement == RideRequirement.NOT_REQUIRED) View.GONE else View.VISIBLE
        rideHistoryView?.visibility = View.GONE
        // Runs the enable check once with the current text, so the button starts in the right
        // state: disabled for an empty field.
        onProblemEditTextChange(problemEditTextView?.text ?: "", 0, 0, 0)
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

    /**
     * Runs on each text change, and start, before and count are ignored. For example, the text
     * "late" with REQUIRED and no ride gives rideMissing = true, so the button stays disabled
     * until a ride is picked.
     */
    fun onProblemEditTextChange(text: CharSequence, start: Int, before: Int, count: Int) {
        val rideMissing = args.getSerializable(KEY_RIDE) == RideRequirement.REQUIRED && rideId == null
        sendTicketTextView?.isEnabled = text.isNotBlank() && !rideMissing
    }

    fun onSendTicketClicked() {
        // The question id from args identifies what the ticket is about, and the !! throws if it
        // is missing.
        presenter?.onSendTicketClicked(args.getString(KEY_ID)!!, rideId, problemEditTextView?.text.toString())
    }

    fun onChooseRideClicked() {
        presenter?.onChooseRideClicked()
    }

    fun onInactiveBackgroundClicked() {
        problemEditTextView?.clearFocus()
    }

    /**
     * Keeps the picked ride's id, then reruns the enable check, because a REQUIRED ride may now be
     * present.
     */
    override fun onControllerPopped(rideHistory: RideHistory) {
        rideId = rideHistory.id
        // The mapper works on lists, so the single ride is wrapped and the first result taken.
        // With no mapper or an empty result the ride view stays hidden, but the id is still kept.
        rideHistoryItemDataMapper?.apply(listOf(rideHistory))?.firstOrNull()?.let {
            rideHistoryView?.setRideHistoryInfo(it)
            rideHistoryView?.visibility = View.VISIBLE
        }
        onProblemEditTextChange(problemEditTextView?.text ?: "", 0, 0, 0)
    }

    override fun navigateBack() {
        router.popController(this)
    }

    override fun navigateToRideHistory() {
        // Passes this controller as the listener, so the picked ride comes back through
        // onControllerPopped.
        pushController(TripHistoryController.create(RideHistoryOrigin.NEW_TICKET_CONTROLLER, this))
    }

    override fun hideLoading() {
        progressBar?.visibility = View.GONE
    }

    override fun showLoading() {
        progressBar?.visibility = View.VISIBLE
    }

    override fun showError(errorMessage: String) {
        infoTitleView?.text = errorMessage
    }

    /** The send button's states, as RideRequirementSwitchMaps numbers them. */
    enum class State { DISABLED, ENABLED, LOADING }

    companion object {
        private const val KEY_ID = "questionId"
        private const val KEY_TITLE = "title"
        private const val KEY_RIDE = "rideRequired"

        fun create(question: FaqCategoryItem.Question) = NewTicketController(Bundle().apply {
            putString(KEY_ID, question.id)
            putString(KEY_TITLE, question.title)
            putSerializable(KEY_RIDE, question.rideRequired)
        })
    }
}
