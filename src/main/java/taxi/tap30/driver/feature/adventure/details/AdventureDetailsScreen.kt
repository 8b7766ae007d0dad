/*
 * Shows one adventure's details: a collapsing header with the active quest's icon and title, an
 * expired banner, and a list of the adventure's levels. The adventure and a show-list flag are
 * stored in the fragment arguments by create and read lazily on first use. onCreate holds back the
 * enter transition. onViewCreated fills the views through setupViews, names the card for the
 * shared transition, releases the transition, and then shows or hides the button that opens the
 * adventure list.
 */
package taxi.tap30.driver.feature.adventure.details

import adventure.quest.createAdventureDetailQuestAdapter
import adventure.quest.TierState
import app.dto.Adventure
import app.dto.Quest
import app.dto.QuestHelper
import app.dto.QuestStatus
import app.inner.InnerFragment
import app.ui.stepper.getProgressDrawable
import app.util.DimensionUtils
import app.util.FontWeight

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindColor
import butterknife.BindDrawable
import butterknife.BindView

import com.google.android.material.appbar.CollapsingToolbarLayout

import taxi.tap30.driver.app.R
import taxi.tap30.api.R as ApiR

import taxi.tap30.driver.feature.adventure.list.AdventureListScreen

class AdventureDetailsScreen(bundle: Bundle = Bundle()) : InnerFragment(R.layout.controller_adventure_details) {

    companion object {
        private const val KEY_ADVENTURE = "KEY_ADVENTURE"
        private const val KEY_SHOULD_SHOW_ADVENTURE_LIST = "KEY_SHOULD_SHOW_ADVENTURE_LIST"

        /**
         * Stores the adventure and the flag as Serializable values under the two companion keys;
         * this is the only shown way to fill both keys.
         */
        fun create(adventure: Adventure, showAdventureList: Boolean): AdventureDetailsScreen {
            val bundle = Bundle()
            bundle.putSerializable(KEY_ADVENTURE, adventure)
            bundle.putSerializable(KEY_SHOULD_SHOW_ADVENTURE_LIST, showAdventureList)
            return AdventureDetailsScreen(bundle)
        }
    }

    @BindView(R.id.adventureDetailQuestCollapsingToolbar)
    lateinit var adventureDetailQuestCollapsingToolbar: CollapsingToolbarLayout

    @BindView(R.id.adventureDetailToolbar)
    lateinit var adventureDetailToolbar: Toolbar

    @BindView(R.id.adventureListRecyclerView)
    lateinit var adventureListRecyclerView: RecyclerView

    /**
     * Injected colour values, several resolved from the same resource; the expired and in-progress
     * ones are handed to the quest adapter in setupViews.
     */
    @JvmField
    @BindColor(ApiR.color.black)
    var black: Int = 0

    @JvmField
    @BindColor(ApiR.color.colorAccent)
    var blue: Int = 0

    @JvmField
    @BindColor(ApiR.color.black)
    var cardInProgressTitleColor: Int = 0

    @JvmField
    @BindColor(ApiR.color.grey)
    var expiredTextColor: Int = 0

    @JvmField
    @BindColor(ApiR.color.grey)
    var grey: Int = 0

    @JvmField
    @BindColor(ApiR.color.lightest_grey)
    var expiredLightColor: Int = 0

    @JvmField
    @BindColor(ApiR.color.very_light_pink)
    var veryLightPink: Int = 0

    @JvmField
    @BindColor(ApiR.color.warm_gray_five)
    var warmGray: Int = 0
    @BindView(R.id.imageview_questdetails_icon)
    lateinit var iconImageView: ImageView
    @BindView(R.id.expiredAdventureTitle)
    lateinit var expiredAdventureTitle: TextView
    @JvmField
    @BindColor(ApiR.color.black)
    var progressTextTitle: Int = 0

    @JvmField
    @BindColor(ApiR.color.brownish_grey)
    var brownishGray: Int = 0

    @JvmField
    @BindColor(ApiR.color.grey)
    var expiredAccentedColor: Int = 0
    @BindView(R.id.goToAdventureListButton)
    lateinit var goToAdventureListButton: View
    @BindDrawable(R.drawable.ic_quest_details)
    lateinit var todoIcon: Drawable
    @BindDrawable(R.drawable.ic_quest_details_expired)
    lateinit var expiredIcon: Drawable
    @BindView(R.id.textview_questdetails_title)
    lateinit var titleTextView: TextView
    @BindDrawable(R.drawable.ic_quest_details_done)
    lateinit var doneIcon: Drawable
    @JvmField
    @BindColor(ApiR.color.quest_done_color)
    var green: Int = 0

    @BindDrawable(R.drawable.quest_progressbar)
    lateinit var progressBarGray: Drawable

    @BindDrawable(R.drawable.quest_progressbar_red)
    lateinit var progressBarRed: Drawable

    @BindDrawable(R.drawable.quest_progressbar_green)
    lateinit var progressBarGreen: Drawable

    @JvmField
    @BindColor(ApiR.color.quest_expired_color)
    var red: Int = 0
    @BindView(R.id.adventureDetailCard)
    lateinit var adventureDetailCard: View
    /**
     * Read from arguments on first use, like the flag below, so a screen that the system rebuilds
     * reads the arguments that it restored.
     */
    private val adventure: Adventure by lazy { requireArguments().getSerializable(KEY_ADVENTURE) as Adventure }
    /**
     * The flag is stored with putSerializable as a boxed Boolean, which getBoolean still reads; a
     * missing key yields false, so the list button stays hidden.
     */
    private val showAdventureListLazy = lazy { arguments!!.getBoolean(KEY_SHOULD_SHOW_ADVENTURE_LIST) }

    init {
        // With the default empty bundle there is no adventure entry, so the cast in the lazy
        // adventure property fails on first use.
        arguments = bundle
    }

    /**
     * Must run after the views are bound and while the fragment is attached, since it dereferences
     * context and activity with !!.
     */
    fun setupViews() {
        adventureDetailToolbar.setNavigationOnClickListener {
            onBackButtonClicked()
        }
        adventureDetailQuestCollapsingToolbar.setCollapsedTitleTypeface(
            DimensionUtils.getTypeface(FontWeight.MEDIUM, context!!.assets))
        adventureDetailQuestCollapsingToolbar.setExpandedTitleTypeface(
            DimensionUtils.getTypeface(FontWeight.MEDIUM, context!!.assets))
        val activeQuest = QuestHelper.getActiveQuest(adventure)
        iconImageView.setImageDrawable(
            activeQuest.getProgressDrawable(
                context!!
            )
        )
        DimensionUtils.applyFont(titleTextView)
        titleTextView.text = adventure.title
        // Title turns grey only when the active quest is EXPIRED; every other status gives black.
        val status = QuestHelper.getActiveQuest(adventure).status
        titleTextView.setTextColor(
            ContextCompat.getColor(
                activity!!,
                when (status) {
                    QuestStatus.EXPIRED -> {
                        ApiR.color.grey
                    }
                    else -> ApiR.color.black
                }
            )
        )

        // The banner follows the status of the whole adventure, not the active quest used for the
        // title colour above.
        DimensionUtils.visibleBy(expiredAdventureTitle, QuestHelper.getStatus(adventure) == QuestStatus.EXPIRED)
        val questAdapter = createAdventureDetailQuestAdapter(
            adventure.levels.flatMap { level -> level.quests }
                .filter { quest -> quest.status != QuestStatus.IN_PROGRESS }.map { quest ->
                    quest.id
                }, expiredTextColor, expiredAccentedColor, expiredLightColor, progressTextTitle,
            cardInProgressTitleColor
        ).apply {
            this.setItemsAndNotify(
                adventure.levels.mapIndexed { i, level ->
                    val itemCount = adventure.levels.sumBy { it.quests.size }
                    when (QuestHelper.getStatus(level)) {
                        QuestStatus.TODO -> TierState.Locked(level, i, itemCount)
                        QuestStatus.IN_PROGRESS -> TierState.Unlocked(level, i, itemCount)
                        QuestStatus.DONE -> TierState.Unlocked(level, i, itemCount)
                        QuestStatus.EXPIRED -> TierState.Unlocked(level, i, itemCount)
                    }
                }
            )
        }

        adventureListRecyclerView.adapter = questAdapter
    }

    internal fun Quest.getImageIcon(): Drawable {
        return when (status) {
            QuestStatus.TODO, QuestStatus.IN_PROGRESS -> todoIcon
            QuestStatus.EXPIRED -> expiredIcon
            QuestStatus.DONE -> doneIcon
        }
    }

    /**
     * The result comes from the active quest of the adventure's active level, not from the
     * receiver quest's own status.
     */
    @StringRes
    internal fun Quest.getProgressTitle(): Int {
        return when (QuestHelper.getActiveQuest(QuestHelper.getActiveLevel(adventure)).status) {
            QuestStatus.TODO, QuestStatus.IN_PROGRESS ->
                ApiR.string.quest_mission_time
            QuestStatus.EXPIRED ->
                ApiR.string.quest_mission_is_expired
            QuestStatus.DONE ->
                ApiR.string.quest_mission_is_done
        }
    }

    fun onBackButtonClicked() {
        pressBackOnActivity()
    }

    public override fun onCreate(savedViewState: Bundle?) {
        super.onCreate(savedViewState)
        // The enter transition waits here until onViewCreated has filled the views and named the
        // card.
        postponeEnterTransition()
    }

    public override fun onViewCreated(view: View, savedViewState: Bundle?) {
        super.onViewCreated(view, savedViewState)
        setupViews()
        // The transition name joins a prefix with the active quest's id, so an id of 42 gives
        // "adventure_42".
        ViewCompat.setTransitionName(adventureDetailCard, "adventure_" + QuestHelper.getActiveQuest(adventure).id)
        // Released only after setupViews and the naming above, so the transition runs against the
        // filled layout.
        startPostponedEnterTransition()
        // Visibility follows the flag stored by create; tapping the button pushes a new list
        // screen on top of this one.
        DimensionUtils.visibleBy(goToAdventureListButton, shouldShowAdventureList())
        goToAdventureListButton.setOnClickListener {
            pushFragment(AdventureListScreen())
        }
    }

    fun shouldShowAdventureList() = showAdventureListLazy.value
}
