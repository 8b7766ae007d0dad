/*
 * Shows one FAQ answer and lets the driver rate it up or down. The question is flattened into five
 * args entries by create and rebuilt from them every time question is read. On attach the
 * presenter is asked for the driver's current rating, and rating taps go to the presenter. Its
 * answers move the rating widget between the skeleton, loading, selected and normal states, or
 * hide it. The send-ticket button pushes a new-ticket screen only for a ticketable question.
 */
package taxi.tap30.driver.ui.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.injection2.FaqAnswerPresenterLoader
import app.navigation3.BaseController
import app.presenter.FaqRatingPresenter
import app.scope2.ScopedComponent
import app.scope3.AnswerScreenFactory
import app.subcomponent.AnswerComponent
import driver.ui.FaqRatingView2
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.FaqCategoryItem
import taxi.tap30.driver.core.entity.FaqRating
import taxi.tap30.driver.core.entity.RideRequirement
import taxi.tap30.driver.ui.widget.rating.FAQRatingView
import javax.inject.Provider

/** An FAQ answer with the driver's rating of it; a ticketable question leads on to a new ticket. */
class FaqAnswerController(bundle: Bundle) : BaseController<AnswerComponent>(bundle), FaqRatingView2 {

    @JvmField var titleTextView: TextView? = null
    @JvmField var guideTextView: TextView? = null
    @JvmField var faqRatingContainerView: FAQRatingView? = null
    @JvmField var sendTicketButton: ViewGroup? = null

    @JvmField var presenterProvider: Provider<FaqRatingPresenter>? = null
    @JvmField var presenter: FaqRatingPresenter? = null

    private val presenterDelegate = FaqAnswerPresenterLoader()
    /**
     * A getter, not a stored value: each read builds a new Question from the args, and the !!
     * reads throw if create did not store those keys.
     */
    private val question: FaqCategoryItem.Question
        get() = FaqCategoryItem.Question(args.getString(KEY_TITLE)!!, args.getString(KEY_GUIDE)!!, args.getString(KEY_ID)!!,
            args.getBoolean(KEY_TICKETABLE), args.getSerializable(KEY_RIDE) as RideRequirement)

    override fun getLayoutId(): Int = R.layout.controller_faq_answer

    override fun getComponentBuilder(): ScopedComponent<AnswerComponent, *> = AnswerScreenFactory(activity!!)

    override fun injectDependencies(component: AnswerComponent) {
        component.injectTo(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)
        presenterDelegate.initialize(this, presenterProvider)
        return view
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        titleTextView?.text = question.title
        guideTextView?.text = question.guide
        // The widget starts in its normal state; both listeners send their choice through rate.
        faqRatingContainerView?.showNormal()
        faqRatingContainerView?.onPositiveClicked = { rate(FaqRating.POSITIVE) }
        faqRatingContainerView?.onNegativeClicked = { rate(FaqRating.NEGATIVE) }
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        presenterDelegate.attachView(this)
        // Runs on every attach, so the rating is fetched again whenever the screen comes back into
        // view.
        presenter?.getUserRating(question.id)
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
        router.popController(this)
    }

    fun onSendTicketButtonClicked() {
        // For a question that is not ticketable the tap does nothing; the button itself is left
        // visible.
        if (question.ticketable) pushController(NewTicketController.create(question))
    }

    fun rate(rating: FaqRating) {
        // Only the question id and the chosen rating are sent; the widget is updated later by the
        // presenter's callbacks.
        presenter?.sendFaqRating(question.id, rating)
    }

    override fun hideSkeletonLoading() {
        faqRatingContainerView?.hideSkeletonLoading()
    }

    override fun showLoading() {
        faqRatingContainerView?.showSkeletonLoading()
    }

    override fun showRating(faqRating: FaqRating) {
        // Any rating other than POSITIVE is shown as negative.
        if (faqRating == FaqRating.POSITIVE) faqRatingContainerView?.showPositiveSelected()
        else faqRatingContainerView?.showNegativeSelected()
    }

    override fun showRatingLoading(faqRating: FaqRating) {
        if (faqRating == FaqRating.POSITIVE) faqRatingContainerView?.showPositiveLoading()
        else faqRatingContainerView?.showNegativeLoading()
    }

    override fun hideFaqRating() {
        // GONE, so the rating area takes no space at all.
        faqRatingContainerView?.visibility = View.GONE
    }

    override fun showRatingFailure(errorText: String) {
        // Returns the widget to its normal state so the driver can rate again.
        faqRatingContainerView?.showNormal()
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_GUIDE = "guide"
        private const val KEY_ID = "id"
        private const val KEY_TICKETABLE = "ticketable"
        private const val KEY_RIDE = "rideRequired"

        fun create(question: FaqCategoryItem.Question) = FaqAnswerController(Bundle().apply {
            putString(KEY_TITLE, question.title)
            putString(KEY_GUIDE, question.guide)
            putString(KEY_ID, question.id)
            putBoolean(KEY_TICKETABLE, question.ticketable)
            // RideRequirement goes in as a Serializable and is cast back when question is read.
            putSerializable(KEY_RIDE, question.rideRequired)
        })
    }
}
