/*
 * Shows one loyalty level from a serializable view model that travels in the controller's argument
 * bundle: the factory stores it under a fixed key and the `viewModel` field reads it back at
 * construction. When the view is created, the notification list is filled, the level's text and
 * colours are bound, and then a per-status method adjusts visibility, colours and progress on top
 * of those defaults. Tapping the incentive or mission card pushes a child controller built from
 * the same view model. Presenter setup, attach, detach and destroy go through `mvpDelegate`, each
 * paired with the matching view lifecycle callback.
 */
package taxi.tap30.driver.ui.controller

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.driver.resources.generated.R
import app.navigation3.BaseController
import app.scope3.LoyaltyLevelBuilder
import butterknife.BindColor
import butterknife.BindView
import butterknife.OnClick
import app.subcomponent.LoyaltyLevelComponent
import app.util.applyFont
import app.util.setImageResourceCompat
import app.util.toPersianDigits
import javax.inject.Provider
import app.ui2.CourseItem
import app.injection2.LoyaltyLevelPresenterAttacher
import app.presenter.SplashPresenter
import app.navigation5.getString
import taxi.tap30.driver.core.entity.LoyaltyLevelStatus
import taxi.tap30.driver.core.entity.LoyaltyNotification
import taxi.tap30.driver.ui.adapter.LoyaltyNotificationAdapter
import transition.TransitionOptions
import driver.ui.ReservedCallbacksA

class LoyaltyLevelController(bundle: Bundle) : BaseController<LoyaltyLevelComponent>(bundle), ReservedCallbacksA {
    companion object {
        /**
         * The key written here must match the one read by the `viewModel` initializer, since that
         * is the only way the view model reaches the new instance.
         */
        fun createLoyaltyLevelController(loyaltyLevelViewModel: CourseItem): LoyaltyLevelController {
            val bundle = Bundle()
            bundle.putSerializable("LEVEL_VIEW_MODEL_KEY", loyaltyLevelViewModel)
            return LoyaltyLevelController(bundle)
        }
    }

    @BindView(R.id.linearlayout_container)
    lateinit var container: LinearLayout
    @BindView(R.id.constraintlayout_loyaltylevel_container)
    lateinit var root: ConstraintLayout
    @BindView(R.id.textview_loyaltylevel_title)
    lateinit var titleTextView: TextView
    @BindView(R.id.textview_loyaltylevel_description)
    lateinit var descriptionTextView: TextView
    @BindView(R.id.progressbar_lavel_score)
    lateinit var scoreProgressBar: ProgressBar
    @BindView(R.id.textview_loyaltylevel_totalscore)
    lateinit var totalScoreTextView: TextView
    @BindView(R.id.textview_loyaltylevel_scroe)
    lateinit var scoreTextView: TextView
    @BindView(R.id.textview_loyaltylevel_lockedleveltitle)
    lateinit var lockedLevelTitleTextView: TextView
    @BindView(R.id.cardview_loyaltylevel_misssion)
    lateinit var missionContainer: CardView
    @BindView(R.id.textview_loyaltylevel_missiontitle)
    lateinit var missionTitleTextView: TextView
    @BindView(R.id.textview_loyaltylevel_missiondetailed)
    lateinit var missionDetailedTextView: TextView
    @BindView(R.id.cardview_loyaltylevel_incentive)
    lateinit var incentiveContainer: CardView
    @BindView(R.id.imageview_loyaltylevel_status)
    lateinit var statusImageView: ImageView
    @BindView(R.id.textview_loyaltylevel_incentivetitle)
    lateinit var incentiveTitleTextView: TextView
    @BindView(R.id.imageview_loyaltylevel_incentiveicon)
    lateinit var incentiveIconImageView: ImageView
    @BindView(R.id.textview_loyaltylevel_incentivedetailed)
    lateinit var incentiveDetailedTextView: TextView
    /**
     * These colours hold 0 until view binding resolves them, so the state methods that use them
     * must run after binding.
     */
    @JvmField
    @BindColor(taxi.tap30.api.R.color.lightest_grey)
    var iconBackgroundGray: Int = 0
    @JvmField
    @BindColor(taxi.tap30.api.R.color.white_two)
    var whiteGray: Int = 0
    @JvmField
    @BindColor(taxi.tap30.api.R.color.very_light_gray)
    var lightGrey: Int = 0
    @JvmField
    @BindColor(taxi.tap30.api.R.color.text_gray)
    var textGray: Int = 0
    @BindView(R.id.recyclerview_loyalty_notifications)
    lateinit var notificationsRecyclerView: RecyclerView

    override fun getLayoutId(): Int = R.layout.controller_loyaltylevel

    @JvmField
    var adapter: LoyaltyNotificationAdapter? = null

    @JvmField
    val mvpDelegate = LoyaltyLevelPresenterAttacher()
    lateinit var presenter: SplashPresenter
    @JvmField
    var presenterFactory: Provider<SplashPresenter>? = null

    /**
     * The cast to a non-null `CourseItem` throws if the bundle lacks this key or holds another
     * type, so controllers must come from the factory or an equivalent bundle.
     */
    @JvmField
    var viewModel: CourseItem =
            args.get("LEVEL_VIEW_MODEL_KEY") as CourseItem

    /**
     * Current score as a percentage of the next level's minimum, for example 30 / 120 * 100 =
     * 25.0. Double division does not throw on a zero divisor but yields Infinity, or NaN when the
     * score is also 0.
     */
    fun computeScorePercent(): Double {
        return (viewModel.getCurrentScore().toDouble() / viewModel.getNextLevelMinScore().toDouble()) * 100
    }

    @OnClick(R.id.cardview_loyaltylevel_incentive)
    fun onIncentiveDetailedClicked() {
        pushControllerIntoParent(IncentivesController.createIncentivesController(viewModel.getIncentives()),
                TransitionOptions(false), TransitionOptions(false))
    }

    @OnClick(R.id.cardview_loyaltylevel_misssion)
    fun onMissionDetailedClicked() {
        pushControllerIntoParent(MissionDialogController.createMissionDialogController(
                viewModel.getMission().prize.prize,
                viewModel.getMission().stepPrize.prize,
                viewModel.getMission().done,
                viewModel.getMission().total),
                TransitionOptions(false), TransitionOptions(false))
    }

    fun showActiveState() {
        // `toInt` truncates, so 25.9 shows as 25, and the progress bar clamps values outside its
        // range.
        scoreProgressBar.progress = computeScorePercent().toInt()
    }

    fun disableIncentiveContainer() {
        // Only the direct children of the card's first child are disabled, and only when that
        // child is a ConstraintLayout; the title and icon are greyed either way.
        val container: ConstraintLayout? = incentiveContainer.getChildAt(0) as? ConstraintLayout
        if (container != null) {
            val iterator = 0 until container.childCount
            for (index in iterator) {
                val view = container.getChildAt(index)
                view.isEnabled = false
            }
        }
        incentiveTitleTextView.setTextColor(lightGrey)
        incentiveIconImageView.setColorFilter(lightGrey)
    }

    /**
     * Freeze looks like the active state, with the same progress, but with the incentive card
     * greyed out.
     */
    fun showFreezeState() {
        scoreProgressBar.progress = computeScorePercent().toInt()
        disableIncentiveContainer()
    }

    /**
     * Locked hides every score view and the mission card and switches to a grey palette. The
     * notification list is INVISIBLE rather than GONE, so it still takes up its layout space.
     */
    fun showLockedState() {
        lockedLevelTitleTextView.visibility = View.VISIBLE
        statusImageView.setImageResourceCompat(R.drawable.ic_lock_black_24dp)
        statusImageView.visibility = View.VISIBLE
        missionContainer.visibility = View.GONE
        disableIncentiveContainer()
        scoreProgressBar.visibility = View.GONE
        scoreTextView.visibility = View.GONE
        totalScoreTextView.visibility = View.GONE
        notificationsRecyclerView.visibility = View.INVISIBLE

        // The root and container backgrounds both turn grey here, replacing the level colour set
        // by `bindLevelData`.
        container.setBackgroundColor(whiteGray)
        root.setBackgroundColor(whiteGray)
        titleTextView.setTextColor(Color.BLACK)
        descriptionTextView.setTextColor(textGray)

        ViewCompat.setBackgroundTintList(statusImageView, ColorStateList.valueOf(iconBackgroundGray))
    }

    /**
     * Final hides the progress and the next-level total but leaves the current score text and both
     * cards as they were bound.
     */
    fun showFinalState() {
        descriptionTextView.visibility = View.GONE
        scoreProgressBar.visibility = View.GONE
        totalScoreTextView.visibility = View.GONE
    }

    /**
     * Done forces full progress whatever the score, and it replaces the description set in
     * `bindLevelData`; this only sticks because `showStatus` runs after binding.
     */
    fun showDoneState() {
        statusImageView.visibility = View.VISIBLE
        statusImageView.setImageResourceCompat(R.drawable.ic_check_black_24dp)
        statusImageView.setColorFilter(Color.WHITE)
        missionContainer.visibility = View.GONE
        incentiveContainer.visibility = View.GONE
        scoreTextView.visibility = View.GONE
        scoreProgressBar.progress = 100
        notificationsRecyclerView.visibility = View.INVISIBLE
        descriptionTextView.text = getString(taxi.tap30.api.R.string.loyalty_completedlevel_desc)
        // `Color.parseColor` throws IllegalArgumentException for a string it cannot parse, so the
        // view model's colour must be a valid colour string.
        container.setBackgroundColor(Color.parseColor(viewModel.getBackgroundColor()))
    }

    /**
     * Each branch changes only what differs from the defaults set in `bindLevelData`, and any
     * unlisted status keeps those defaults unchanged.
     */
    fun showStatus(status: LoyaltyLevelStatus) {
        when (status) {
            LoyaltyLevelStatus.DONE -> showDoneState()
            LoyaltyLevelStatus.LOCKED -> showLockedState()
            LoyaltyLevelStatus.FINAL -> showFinalState()
            LoyaltyLevelStatus.FREEZE -> showFreezeState()
            LoyaltyLevelStatus.ACTIVE -> showActiveState()
            else -> Unit
        }
    }

    fun bindLevelData() {
        root.setBackgroundColor(Color.parseColor(viewModel.getBackgroundColor()))

        titleTextView.text = viewModel.getTitle()

        descriptionTextView.text = viewModel.getDescription()
        descriptionTextView.applyFont()

        // The score is shown in Persian digits inside the shared coin-count string resource.
        scoreTextView.text = getString(taxi.tap30.api.R.string.loyalty_coins,
                viewModel.getCurrentScore().toPersianDigits(false))
        scoreTextView.applyFont()

        // A next-level minimum of -1 is treated as having no next level, so the total text is left
        // empty instead of formatted.
        totalScoreTextView.text = if (viewModel.getNextLevelMinScore() == -1) "" else
            getString(taxi.tap30.api.R.string.loyalty_coins,
                    viewModel.getNextLevelMinScore().toPersianDigits(false))
        totalScoreTextView.applyFont()

        incentiveDetailedTextView.applyFont()
        missionDetailedTextView.applyFont()

        // Only the mission's title is bound here; its prize and progress details appear only in
        // the dialog opened by the mission card.
        missionTitleTextView.text = viewModel.getMission().prize.title
    }

    /**
     * Each call creates a new adapter and layout manager, replacing any that were set before.
     */
    fun setNotifications(notifications: List<LoyaltyNotification>) {
        adapter = LoyaltyNotificationAdapter()
        adapter?.setItems(notifications)
        notificationsRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        notificationsRecyclerView.adapter = adapter
    }

    override fun getComponentBuilder(): LoyaltyLevelBuilder {
        return LoyaltyLevelBuilder(applicationContext)
    }

    /**
     * Injection fills fields such as `presenterFactory`, which `mvpDelegate.initialize` uses later
     * in `onCreateView`.
     */
    override fun injectDependencies(component: LoyaltyLevelComponent) = component.injectTo(this)

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The order matters: data is bound first, and then the status method overrides parts of
        // it.
        setNotifications(viewModel.getNotifications())
        bindLevelData()
        showStatus(viewModel.getStatus())
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // The view is attached to the presenter only after the base class has attached it, and the
        // two are undone in reverse order in `onDetach`.
        mvpDelegate.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val v = super.onCreateView(inflater, container)
        // The presenter is set up once the base class has inflated the view, using the factory
        // filled in by injection.
        mvpDelegate.initialize(this, presenterFactory)
        return v
    }

    override fun onDestroy() {
        // The delegate is torn down before the base class's `onDestroy`, mirroring the order used
        // in `onDetach`.
        mvpDelegate.destroy(this)
        super.onDestroy()
    }

    override fun onDetach(view: View) {
        mvpDelegate.detachView()
        super.onDetach(view)
    }
}
