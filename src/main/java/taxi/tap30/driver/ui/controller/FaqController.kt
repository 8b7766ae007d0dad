/*
 * The help screen, opened from several places described by a FaqSourceAdditionalData kept in the
 * args. On each attach it asks the presenter for the FAQ tree for that source and for the ticket
 * count. The presenter answers through the view callbacks that show loading, the list, an empty or
 * error text, and the count. In the list, a subcategory tap and a question tap push different
 * screens. The ticket area pushes the ticket history, support call opens the dialer with the
 * number passed to callSupport, and SOS, only for an in-ride source, pushes the SOS screen.
 */
package taxi.tap30.driver.ui.controller

import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.FaqAdapter
import app.injection2.FaqPresenterLoader
import app.navigation3.BaseController
import app.presenter.HelpPresenter
import app.scope2.ScopedComponent
import app.scope3.FaqBuilder
import app.subcomponent.FaqComponent
import driver.ui.SosView
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.FaqCategory
import taxi.tap30.driver.core.entity.SosAdditionalInfo
import taxi.tap30.driver.navigation.FaqSourceAdditionalData
import javax.inject.Provider

/** The legacy help screen: FAQ categories, open tickets, call support and SOS. */
class FaqController(bundle: Bundle) : BaseController<FaqComponent>(bundle), SosView {

    @JvmField var descriptionTextView: TextView? = null
    @JvmField var emptyTextView: TextView? = null
    @JvmField var progressBar: ProgressBar? = null
    @JvmField var recyclerView: RecyclerView? = null
    @JvmField var supportCallTextView: TextView? = null
    @JvmField var ticketCountTextView: TextView? = null
    @JvmField var ticketsView: ConstraintLayout? = null
    @JvmField var sosView: Button? = null
    @JvmField var backButton: View? = null

    @JvmField var presenterProvider: Provider<HelpPresenter>? = null
    @JvmField var presenter: HelpPresenter? = null

    private val presenterDelegate = FaqPresenterLoader()
    /**
     * Read from the args on every access; a missing value or one of another type throws at the
     * cast.
     */
    private val source: FaqSourceAdditionalData
        get() = args.getSerializable(KEY_SOURCE) as FaqSourceAdditionalData

    override fun getLayoutId(): Int = R.layout.controller_faq

    override fun getComponentBuilder(): ScopedComponent<FaqComponent, *> = FaqBuilder(activity!!)

    override fun injectDependencies(component: FaqComponent) {
        component.injectTo(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)
        presenterDelegate.initialize(this, presenterProvider)
        // SOS is offered in a ride, where the server's SOS data turn it on.
        sosView?.visibility = if ((source as? FaqSourceAdditionalData.InRideDataFaq)?.sosData?.enabled == true) View.VISIBLE else View.GONE
        return view
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        presenterDelegate.attachView(this)
        // Both requests repeat on every attach, so coming back from a pushed screen refreshes the
        // tree and the count.
        presenter?.getFaqTree(source)
        presenter?.getTicketsCount()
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
        // popController returns false when no controller is left on the router after this one
        // goes; the whole activity is then finished.
        if (!router.popController(this)) activity?.finish()
    }

    fun onSOSButtonClicked() {
        (source as? FaqSourceAdditionalData.InRideDataFaq)?.let { navigateToSosDialog(it.sosData) }
    }

    fun onSupportCallClicked() {
        presenter?.onSupportCallClicked()
    }

    fun onTicketSectionClicked() {
        pushController(TicketHistoryController())
    }

    override fun updateLoadingMode(enableLoading: Boolean) {
        progressBar?.visibility = if (enableLoading) View.VISIBLE else View.GONE
    }

    override fun showTicketsCount(size: Int) {
        ticketCountTextView?.text = size.toString()
    }

    override fun showFaqList(faqCategories: List<FaqCategory>) {
        // A new layout manager and adapter are set on every call, replacing any earlier list.
        emptyTextView?.visibility = View.GONE
        recyclerView?.layoutManager = LinearLayoutManager(applicationContext)
        // The first callback opens a subcategory's question list, the second a single question's
        // answer.
        recyclerView?.adapter = FaqAdapter(applicationContext!!, faqCategories,
            { pushController(FaqDetailedQuestionsController.create(it)) },
            { pushController(FaqAnswerController.create(it)) })
    }

    override fun showEmpty() {
        // Only reveals the view; it keeps whatever text it already holds, the layout's or an
        // earlier error's.
        emptyTextView?.visibility = View.VISIBLE
    }

    override fun showError(message: String) {
        emptyTextView?.text = message
        emptyTextView?.visibility = View.VISIBLE
    }

    override fun callSupport(dialNumber: String) {
        // ACTION_DIAL only fills in the dialer; the driver still has to press call, so no call
        // permission is needed.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$dialNumber")))
    }

    override fun navigateToSosDialog(extras: SosAdditionalInfo) {
        pushController(SOSController.create(extras))
    }

    companion object {
        private const val KEY_SOURCE = "source"

        fun createFaqController(source: FaqSourceAdditionalData) =
            FaqController(Bundle().apply { putSerializable(KEY_SOURCE, source) })
    }
}
