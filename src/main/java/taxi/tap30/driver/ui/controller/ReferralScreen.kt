/*
 * Shows the driver referral screen: a form to refer another driver by phone number and name, a
 * reward summary, and a paged list of drivers already referred. The fragment implements
 * ReferralView, so the presenter drives it through the show/hide/toggle callbacks, and user
 * actions (send, retry, scrolling near the bottom, tapping a referee's phone) go back to the
 * presenter. Results and errors are shown in dialogs pushed with pushController, and each dialog's
 * event subscription is handed to the fragment's subscription list. The presenter is attached in
 * onResume and detached in onPause, and the list adapter must be set in onViewCreated before any
 * user list arrives.
 */
package taxi.tap30.driver.ui.controller

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.ReferralComponent
import app.driver.diagnostics.AnalyticsAgent
import app.util.isRtl
import app.injection2.ReferralLoaderBinder
import app.navigation3.BaseFragment
import app.presenter.ReferralPresenter
import app.scope3.ReferralScreenFactory
import app.util.DimensionUtils
import app.util.NumberFormatter
import app.util.makePhoneCall
import butterknife.BindView
import butterknife.OnClick
import dialog.dialog
import driver.ui.ReferralView
import app.flurry.FlurryAnalyticsAgent
import transition.TransitionOptions
import javax.inject.Provider
import io.reactivex.disposables.Disposable
import driver.ui.resources.views.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.controller_referral.*
import kotlinx.android.synthetic.main.controller_referral.view.*
import taxi.tap30.api.R as ApiR
import taxi.tap30.driver.core.entity.HtmlString
import taxi.tap30.driver.core.entity.ReferralReward
import taxi.tap30.driver.core.entity.ReferredUser
import taxi.tap30.driver.ui.adapter.ReferredUsersAdapter
import taxi.tap30.ui.snackbar.TopSnackBar

/**
 * Fragment built from the controller_referral layout, with its Dagger component supplied by
 * ReferralScreenFactory.
 */
class ReferralScreen : BaseFragment<ReferralComponent>(R.layout.controller_referral),
    ReferralView {
    /**
     * Receives this fragment and presenterFactory in onActivityCreated, then attaches and detaches
     * the view as the fragment resumes and pauses.
     */
    private val presenterDelegate = ReferralLoaderBinder()
    @JvmField
    var presenterFactory: Provider<ReferralPresenter>? = null
    var isToolbarExpanded = false
    /**
     * Makes the reveal animation of the referees card run only once for this instance, even though
     * later pages call showUsers again.
     */
    private var entriesAnimated = false
    /**
     * Its update listeners are removed in onDestroyView, so they cannot outlive the views.
     */
    var animation: ValueAnimator? = null

    @Inject
    lateinit var analyticsAgent: AnalyticsAgent

    @Inject
    lateinit var flurryAnalyticsAgent: FlurryAnalyticsAgent

    @Inject
    lateinit var presenter: ReferralPresenter

    @BindView(R.id.coordinatorlayout_referral_root)
    lateinit var root: ViewGroup

    @BindView(R.id.button_referral_send)
    lateinit var buttonReferralSend: Button

    @BindView(R.id.progressbar_referral_submission)
    lateinit var progressbarReferralSubmission: View

    @BindView(R.id.textview_referral_reward)
    lateinit var referralRewardTextView: TextView

    @BindView(R.id.textview_referral_rewardlabel)
    lateinit var rewardLabel: TextView

    @BindView(R.id.edittext_referral_phone)
    lateinit var phoneEditText: EditText

    @BindView(R.id.edittext_referral_name)
    lateinit var nameEditText: EditText

    @BindView(R.id.recyclerview_referral_referees)
    lateinit var referredUsersRecyclerView: RecyclerView

    @BindView(R.id.progressbar_referral)
    lateinit var progressbar: ProgressBar

    @BindView(R.id.retry_referral)
    lateinit var retryReferral: View

    @BindView(R.id.referral_reward_card)
    lateinit var referralRewardCard: View

    @BindView(R.id.referral_promotional_title)
    lateinit var referralPromotionalTitle: TextView

    @BindView(R.id.referral_promotional_description)
    lateinit var referralPromotionalDescription: TextView

    @BindView(R.id.referral_entries_card)
    lateinit var referralEntriesCard: View

    @BindView(R.id.referral_background)
    lateinit var referralBackground: View

    @BindView(R.id.referral_no_referees)
    lateinit var referralNoReferees: View

    @BindView(R.id.referral_your_referred_drivers)
    lateinit var referralYourReferredDrivers: View

    @BindView(R.id.referral_nested_scroll)
    lateinit var referralNestedScroll: NestedScrollView

    override fun getComponentBuilder(): ReferralScreenFactory {

        return ReferralScreenFactory(context)

    }

    /**
     * Dismissed in onDestroy if one is showing.
     */
    private var snackBar: TopSnackBar? = null

    override fun injectDependencies(component: ReferralComponent) {
        component.injectTo(this)
    }

    @OnClick(R.id.edittext_referral_phone)
    fun onPhoneEditTextClicked() {
        adjustSoftInputMode()
    }

    /**
     * Asks the window to keep the soft keyboard visible while the phone field is in use.
     */
    private fun adjustSoftInputMode() {
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )
    }

    /**
     * Checks the phone first, so if both fields are invalid only the phone error appears. Length
     * counts characters, not digits, so a 9-character entry such as "912345678" fails and any 10
     * characters pass.
     */
    @OnClick(R.id.button_referral_send)
    fun onSendButtonClicked() {

        val phoneNumber = phoneEditText.text.toString()
        val name = nameEditText.text.toString()
        if (phoneNumber.length < 10) {
            showError(getString(ApiR.string.error_referral_wrong_input))
            return
        }
        // A 3-letter name such as "Ali" is rejected here; 4 or more characters pass.
        if (name.length < 4) {
            showError(getString(ApiR.string.error_referral_wrong_name))
            return
        }
        // The keyboard is hidden before the request so the loading state and result dialog are not
        // covered.
        hideKeyboard()
        presenter.referDriverByPhoneNumber(phoneNumber, name)
    }

    /**
     * Nested scrolling is turned off so the RecyclerView scrolls as part of the outer
     * NestedScrollView. Because of this, paging is detected on the scroll view, not the list. The
     * `context!!` throws if the fragment is not attached.
     */
    private fun setupReferredUsersList() {
        val context = context!!
        val listener = object : ReferredUsersAdapter.OnPhoneClickListener {
            override fun onClick(phoneNumber: String) {
                callToReferralUser(phoneNumber)
            }
        }
        val adapter = ReferredUsersAdapter(context, listener)
        with(referredUsersRecyclerView) {
            itemAnimator = DefaultItemAnimator()
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            isNestedScrollingEnabled = false
        }

        // Pagination trigger distance of 10dp, converted to pixels.
        val threshold = DimensionUtils.getDpToPixel(10)
        // Loads more referred users once the scroll gets close to the bottom.
        val onScrollChangeListener =
                NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                    val diff =
                        (referralNestedScroll.getChildAt(0).bottom - (referralNestedScroll.height + scrollY))
                    // diff is how much content lies below the visible area. Example: child bottom
                    // 2000, view height 1200, scrollY 795 gives diff 5, which is below a 30px
                    // threshold (10dp at 3x density), so a fetch is requested. This fires on every
                    // scroll event while within the threshold.
                    if (diff < threshold) {
                        // Skips the fetch if a scroll event arrives before injection has set the
                        // presenter.
                        if (::presenter.isInitialized) {
                            presenter.fetchReferredUsers()
                        }
                    }
                }
        referralNestedScroll.setOnScrollChangeListener(onScrollChangeListener)
    }

    override fun callToReferralUser(phoneNumber: String) {
        context!!.makePhoneCall(phoneNumber)
    }

    /**
     * INVISIBLE keeps the progress bar's space in the layout, unlike GONE. The retry view is
     * hidden in both loading states.
     */
    override fun hideLoading() {
        progressbar.visibility = View.INVISIBLE
        retryReferral.visibility = View.GONE
    }

    /**
     * Shown when the presenter reports that the phone number was already referred. The dialog's
     * events are ignored; subscribing only keeps the stream tied to the fragment's subscriptions.
     */
    override fun showDriverAlreadyReferred() {
        val dialogController = dialog {
            title {
                text = HtmlString(context!!.getString(ApiR.string.title_referral_error_already_referred))
                setColorResource(ApiR.color.colorAccent)
            }

            description {
                text = HtmlString(context!!.getString(ApiR.string.referral_error_already_referred))
                setColorResource(ApiR.color.black)
            }
            positiveButton {
                text = context!!.getString(ApiR.string.dialog_close)
            }
        }
        pushController(dialogController)

        dialogController.observeEvents().subscribe({

        }, {

        }).addSubscription()

    }

    /**
     * A null message shows nothing. showMessage also routes here, so plain messages use the same
     * error-titled dialog.
     */
    override fun showError(message: String?) {
        message?.let {
            val dialogController = dialog {
                title {
                    text = HtmlString(context!!.getString(ApiR.string.referral_error_title))
                    setColorResource(ApiR.color.colorAccent)
                }

                description {
                    text = HtmlString(it)
                    setColorResource(ApiR.color.black)
                }
                positiveButton {
                    text = context!!.getString(ApiR.string.dialog_close)
                }
            }
            pushController(dialogController)

            dialogController.observeEvents().subscribe({

            }, {

            }).addSubscription()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        snackBar?.dismiss()
    }

    /**
     * Clears the animation listeners and the adapter's click listener so they hold no references
     * to this fragment after its views are gone. The safe call covers a view that is already null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        animation?.removeAllUpdateListeners()
        (recyclerview_referral_referees?.adapter as? ReferredUsersAdapter)?.onViewClickListener =
                null
    }

    override fun showLoading() {
        progressbar.visibility = View.VISIBLE
        retryReferral.visibility = View.GONE
    }

    override fun showMessage(message: String) {
        showError(message)
    }

    /**
     * The error itself is not shown; only the retry view appears, and tapping it fetches the
     * reward again.
     */
    override fun showReferralError(error: Throwable) {
        retryReferral.visibility = View.VISIBLE
    }

    /**
     * Writes the referee count and total revenue converted to Persian digits, then fades the
     * promotional title and description in. Each call restarts the animation.
     */
    override fun showReferralReward(reward: ReferralReward) {
        rewardLabel.text = resources?.getString(
            ApiR.string.total_referree_count_title,
            NumberFormatter.toPersianDigits(reward.totalNumberOfReferees, false)
        )
        referralRewardTextView.text =
                resources?.getString(
                    ApiR.string.total_referree_income_title,
                    NumberFormatter.toPersianDigits(reward.totalReferralRevenue, true)
                )

        val duration = 200L
        val alpha = 1f
        val transitionY = 0f
        // Both texts start 5dp above their place with alpha 0, then move down to 0 and fade to
        // alpha 1 over 200 ms with a decelerating curve.
        val translationDiff = -DimensionUtils.getDpToPixel(5).toFloat()
        val decelerateInterpolator = DecelerateInterpolator()
        referralPromotionalTitle.apply {
            this.alpha = 0f
            translationY = translationDiff
            text = reward.title
        }
        referralPromotionalDescription.apply {
            this.alpha = 0f
            translationY = translationDiff
            text = reward.description
        }
        referralPromotionalTitle.animate().alpha(alpha).translationY(transitionY).setInterpolator(
            decelerateInterpolator
        ).setDuration(
            duration
        ).start()
        referralPromotionalDescription.animate().alpha(alpha).translationY(transitionY)
            .setInterpolator(decelerateInterpolator).setDuration(
                duration
            ).start()
    }

    /**
     * The event subscription is registered before the dialog is pushed. Both inputs are cleared
     * afterwards so the next referral starts from an empty form.
     */
    override fun showReferralSubmissionSuccess(name: String) {
        val dialogController = dialog {
            title {
                text = HtmlString(resources!!.getString(ApiR.string.referral_dialog_title))
            }
            description {
                text =
                        HtmlString(
                            resources!!.getString(
                                ApiR.string.referral_dialog_success_message,
                                name
                            )
                        )
            }
            positiveButton {
                text = resources!!.getString(ApiR.string.confirm)
            }
        }
        dialogController.observeEvents().subscribe({

        }, {

        }).addSubscription()

        pushController(dialogController, TransitionOptions(false), TransitionOptions(false))

        nameEditText.setText("")
        phoneEditText.setText("")

    }

    /**
     * A non-empty list always updates the adapter, but the background and entries card are
     * revealed only the first time. An empty list fades in the no-referees view instead, and does
     * so on every empty call.
     */
    override fun showUsers(users: List<ReferredUser>) {

        val animateList = arrayOf(referralBackground, referralEntriesCard)
        if (users.isNotEmpty()) {
            // The cast depends on setupReferredUsersList having set a ReferredUsersAdapter in
            // onViewCreated.
            val adapter = referredUsersRecyclerView.adapter as ReferredUsersAdapter
            adapter.updateReferredUsers(users)
            // Show layout.
            if (entriesAnimated) return
            entriesAnimated = true
            // Stagger: index 0 starts after 20 ms and index 1 after 40 ms. Each view rises 10dp,
            // scales from 0.98 to 1 around its horizontal centre, and fades in over 300 ms.
            for ((index, view) in animateList.withIndex()) {
                view.alpha = 0f
                view.translationY = DimensionUtils.getDpToPixel(10).toFloat()
                view.pivotX = view.measuredWidth * 0.5f
                view.scaleX = 0.98f
                view.visibility = View.VISIBLE
                // post delays the animation until the view has been made visible and gone through
                // a layout pass.
                view.post {
                    view.animate().alpha(1f).setStartDelay((index + 1) * 20L)
                        .scaleX(1f)
                        .translationY(0f)
                        .setDuration(300).start()
                }

            }

        } else {
            referralNoReferees.alpha = 0f
            referralNoReferees.translationY = (DimensionUtils.getDpToPixel(8)).toFloat()
            referralNoReferees.visibility = View.VISIBLE
            referralNoReferees.animate().alpha(1f).translationY(0f).setDuration(200).start()
        }

    }

    /**
     * Shows or hides the adapter's load-more indicator while the next page of referees is loading.
     */
    override fun toggleLoadingMore(loading: Boolean) {
        val adapter = referredUsersRecyclerView.adapter as ReferredUsersAdapter
        adapter.toggleLoadMore(loading)
    }

    /**
     * Disables the send button during submission, so the same referral cannot be sent twice, and
     * shows the submission progress view.
     */
    override fun toggleReferDriverLoading(loading: Boolean) {
        buttonReferralSend.isEnabled = !loading
        DimensionUtils.visibleBy(progressbarReferralSubmission, loading)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The presenter delegate is set up once the activity exists, before any onResume attaches
        // the view.
        presenterDelegate.initialize(this, presenterFactory)
    }

    override fun onPause() {
        // The view is detached before the superclass pauses, so presenter callbacks stop before
        // the fragment leaves the foreground.
        presenterDelegate.detachView()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenterDelegate.attachView(this)
    }

    /**
     * setupReferredUsersList must run here, before the presenter can deliver users or load-more
     * state, because those callbacks cast the adapter.
     */
    override fun onViewCreated(view: View, savedViewState: Bundle?) {
        super.onViewCreated(view, savedViewState)
        flurryAnalyticsAgent.reportVisitingReferral()
        setupReferredUsersList()
        hideLoading()
        retryReferral.setOnClickListener {
            presenter.fetchReferralReward()
        }
        // In right-to-left layouts, the phone title icon is mirrored horizontally.
        if (view.isRtl()) {
            view.phone_title_icon.scaleX = -1F
        }
    }

    @JvmName("addDialogSubscription")
    private fun Disposable.addSubscription() = addSubscription(this)
}
