/*
 * Shows one support ticket. create stores the ticket id and, only when the ticket has one, its
 * ride id. Each onAttach reads them back and asks TicketDetailPresenter for the details, so the
 * ticket is requested again on every attach. The presenter answers through setTicketInfo, which
 * fills title, body, id and a status label and shows the latest non-USER comment as the answer. It
 * also calls setRideHistoryInfo, which maps the ride and shows it when there is one.
 */
package taxi.tap30.driver.ui.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import app.injection2.TicketDetailedLoaderBinder
import app.mapper.RideHistoryViewModelMapper
import app.navigation3.BaseController
import app.presenter.TicketDetailPresenter
import app.scope2.ScopedComponent
import app.scope3.TicketDetailedInfoBuilder
import app.subcomponent.TicketDetailedComponent
import driver.ui.TicketDetailView
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.RideHistory
import taxi.tap30.driver.core.entity.Ticket
import taxi.tap30.driver.core.entity.TicketDetail
import taxi.tap30.driver.core.entity.TicketStatus
import taxi.tap30.driver.ui.widget.RideHistoryView
import javax.inject.Provider

/** One ticket: what the driver wrote, its status, support's answer and the ride it is about. */
class TicketDetailedController(bundle: Bundle) : BaseController<TicketDetailedComponent>(bundle), TicketDetailView {

    @JvmField var descriptionTextView: TextView? = null
    @JvmField var responseTextView: TextView? = null
    @JvmField var titleTextView: TextView? = null
    @JvmField var idTextView: TextView? = null
    @JvmField var rideHistoryView: RideHistoryView? = null
    @JvmField var toolbar: Toolbar? = null
    @JvmField var backImageView: ImageView? = null
    @JvmField var statusTextView: TextView? = null
    @JvmField var responseInfoGroup: Group? = null
    @JvmField var toolbarTitleTextView: TextView? = null
    @JvmField var blue: Int = 0
    @JvmField var lightGrey: Int = 0
    @JvmField var progressBar: MaterialProgressBar? = null

    @JvmField var presenterProvider: Provider<TicketDetailPresenter>? = null
    @JvmField var rideHistoryToViewModelMapper: RideHistoryViewModelMapper? = null
    @JvmField var presenter: TicketDetailPresenter? = null

    private val presenterDelegate = TicketDetailedLoaderBinder()

    override fun getLayoutId(): Int = R.layout.controller_ticket_detailed

    override fun getComponentBuilder(): ScopedComponent<TicketDetailedComponent, *> = TicketDetailedInfoBuilder(activity!!)

    override fun injectDependencies(component: TicketDetailedComponent) {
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
        // The key is checked first because getInt would return 0 for a missing key. This way "no
        // ride" stays null and is not confused with ride 0.
        val rideId = if (args.containsKey(KEY_RIDE)) args.getInt(KEY_RIDE) else null
        // The !! throws if the ticket id is missing from args.
        presenter?.getRequiredInfo(args.getString(KEY_ID)!!, rideId)
    }

    override fun onDetach(view: View) {
        presenterDelegate.detachView()
        super.onDetach(view)
    }

    override fun onDestroy() {
        presenterDelegate.destroy(this)
        super.onDestroy()
    }

    fun onBackClicked() {
        router.popController(this)
    }

    override fun showLoading() {
        progressBar?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        progressBar?.visibility = View.GONE
    }

    override fun setTicketInfo(ticketDetail: TicketDetail) {
        titleTextView?.text = ticketDetail.title
        descriptionTextView?.text = ticketDetail.body
        idTextView?.text = args.getString(KEY_ID)
        // Three labels cover five statuses: NEW and REOPENED read as pending, PENDING and
        // IN_PROGRESS as in progress, and CLOSED as closed. The when has no else branch, so any
        // new TicketStatus value has to be added here.
        statusTextView?.text = applicationContext!!.getString(when (ticketDetail.status) {
            TicketStatus.NEW, TicketStatus.REOPENED -> taxi.tap30.api.R.string.ticket_status_pending_title
            TicketStatus.PENDING, TicketStatus.IN_PROGRESS -> taxi.tap30.api.R.string.ticket_status_in_progress_title
            TicketStatus.CLOSED -> taxi.tap30.api.R.string.ticket_status_closed_title
        })
        // The support's answer: its last comment, not one of the driver's own.
        val answer = ticketDetail.comments.lastOrNull { it.author != "USER" }
        // For example, comments by USER, A and USER in that order pick A's comment. If every
        // comment is by USER, the answer block is hidden.
        responseInfoGroup?.visibility = if (answer == null) View.GONE else View.VISIBLE
        responseTextView?.text = answer?.text
    }

    /** A ticket without a ride hands on none, and shows none. */
    override fun setRideHistoryInfo(rideHistory: RideHistory?) {
        // Also returns early when the mapper is null, which leaves the ride view as it was.
        val ride = rideHistory?.let { rideHistoryToViewModelMapper?.apply(it) } ?: return
        rideHistoryView?.setRideHistoryInfo(ride)
        rideHistoryView?.visibility = View.VISIBLE
    }

    override fun showError(message: String) {
        // Errors are written into the description text rather than into a view of their own.
        descriptionTextView?.text = message
    }

    companion object {
        private const val KEY_ID = "ticketId"
        private const val KEY_RIDE = "rideId"

        /**
         * The ride id is stored only when present, which lets onAttach tell "no ride" apart from
         * id 0.
         */
        fun create(ticket: Ticket) = TicketDetailedController(Bundle().apply {
            putString(KEY_ID, ticket.id)
            ticket.rideId?.let { putInt(KEY_RIDE, it) }
        })
    }
}
