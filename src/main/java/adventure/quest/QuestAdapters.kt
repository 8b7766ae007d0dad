/*
 * Builds the list adapters for an adventure's tiers and for the titled rewards inside an unlocked
 * tier. The tier adapter registers two layouts, one for TierState.Unlocked and one for
 * TierState.Locked, and picks between them by the item's class. Expansion state lives in a mutable
 * set of collapsed quest ids that the toggle and bind lambdas share. A toggle edits the set and
 * asks the adapter to rebind the matching row, whose handler then reads the set again. Per-view
 * visibility is handed to QuestVisibilityUpdater after texts and nested adapters are set.
 */
package adventure.quest

import android.view.View
import androidx.core.content.ContextCompat
import app.adapter.BulletListAdapter
import app.datetime.daysFromNow
import app.datetime.getJalaliHour
import app.datetime.hoursFromNow
import app.dto.AdventureLevel
import app.dto.Quest
import app.dto.QuestReward
import app.dto.QuestStatus
import app.dto.QuestType
import app.dto.activeQuest
import app.dto.endDate
import app.dto.isEligible
import app.feature.adventure.res.R
import EQS.AdapterItemLayout
import EQS.MultiTypeAdapter
import app.ui.stepper.addToImageView
import app.ui.stepper.buildStepIcon
import app.ui.stepper.getLevelProgressDrawable
import app.ui.stepper.getProgressSummary
import app.ui.stepper.getProgressText
import app.ui.stepper.getRewardTextColor
import app.ui.stepper.setUpAdventure
import app.util.NumberFormatter
import app.util.getColorCompat
import app.util.visibleBy
import kotlinx.android.synthetic.main.item_adventure_details_locked_quest.view.collapsedQuestBottomSeparator
import kotlinx.android.synthetic.main.item_adventure_details_locked_quest.view.collapsedQuestIcon
import kotlinx.android.synthetic.main.item_adventure_details_locked_quest.view.collapsedQuestTopSeparator
import kotlinx.android.synthetic.main.item_adventure_details_quest.view.*
import kotlinx.android.synthetic.main.item_quest_reward_list.view.*

internal fun createAdventureDetailQuestAdapter(
    defaultCollapsedQuestIds: List<String>,
    baseColor: Int,
    doneColor: Int,
    todoColor: Int,
    expiredColor: Int,
    inProgressColor: Int,
    descriptionColor: Int = baseColor,
    titleColor: Int = baseColor,
    activeDescriptionColor: Int = inProgressColor,
    inactiveDescriptionColor: Int = titleColor,
    iconColor: Int = baseColor,
    expiredIconColor: Int = todoColor
): MultiTypeAdapter<TierState> {
  // Created first so the toggle lambda below can search adapter.items and notify the adapter.
  val adapter = MultiTypeAdapter<TierState>()
  // Held as a plain function type, so the bind handler relies only on the (expanded, quest, level,
  // hasRewards, view) contract that the object implements.
  val updateQuestVisibilty: (Boolean, Quest, AdventureLevel, Boolean, View) -> Unit = QuestVisibilityUpdater
  // ids of the quests that are currently shown collapsed
  val collapsedStatuses =
      defaultCollapsedQuestIds.fold(mutableSetOf<String>(), { acc, elem ->
        acc
            .apply { add(elem) }
      })
  // Flips a quest between collapsed and expanded by removing or adding its id, then rebinds the
  // unlocked row whose level's active quest has that id. Quests absent from
  // defaultCollapsedQuestIds start expanded, and duplicate ids in that list fold into one set
  // entry.
  val questExpandToggle: (Quest) -> Unit = {
    if (collapsedStatuses.contains(it.id)) {
      collapsedStatuses.remove(it.id)
    } else {
      collapsedStatuses.add(it.id)
    }
    val questId = it.id
    // TODO: create a data class like Pair to pass stage, ...
    val position =
        adapter.items.indexOfFirst { (it is TierState.Unlocked && it.level.activeQuest.id == questId) }
    adapter.notifyItemChanged(position)
  }
  // Expanded means the id is not in the collapsed set, so an empty default list shows every quest
  // expanded.
  val isQuestExpand: (Quest) -> Boolean = { !collapsedStatuses.contains(it.id) }
  adapter.addLayout(
      AdapterItemLayout(TierState.Unlocked::class,
          R.layout.item_adventure_details_quest,
          handler = { view: View, item: TierState.Unlocked, index: Int -> view.run {
            // Separators sit only between rows. With count 3, index 0 hides the top line and index
            // 2 hides the bottom one, and a single row (count 1) hides both.
            val isNotFirst = item.index != 0
            val isNotLast = item.index != item.count - 1

            val activeQuest = item.level.activeQuest
            val isExpanded = isQuestExpand(activeQuest)

            // Only quests of this level with a titled reward get a reward row. If none qualify,
            // hasRewards is false and the updater hides the reward list.
            val rewardStates =
                item.level.quests.filter { it.reward is QuestReward.Titled }
                    .map { RewardState.ViewState(it) }

            // In-progress quests cannot be toggled. Their listeners are cleared explicitly so that
            // a row view bound earlier to another quest does not keep toggling that quest.
            if (activeQuest.status != QuestStatus.IN_PROGRESS) {
              this.questDetailClickable.setOnClickListener {
                questExpandToggle(activeQuest)
              }
              this.expandedQuestArrowIcon.setOnClickListener {
                questExpandToggle(activeQuest)
              }
            } else {
              this.questDetailClickable.setOnClickListener(null)
              this.expandedQuestArrowIcon.setOnClickListener(null)
            }

            // A new reward adapter is built on every bind, because its icons and colours depend on
            // this level's active quest status.
            this.questRewardsList.adapter = createQuestRewardAdapter(item.level).apply {
              setItemsAndNotify(rewardStates)
            }

            this.collpasedQuestTitle.text = activeQuest.title

            this.collpasedQuestTitle.setTextColor(
                ContextCompat.getColor(this.context, taxi.tap30.api.R.color.black)
            )
            this.collpasedQuestDescription.setTextColor(
                ContextCompat.getColor(this.context, taxi.tap30.api.R.color.grey)
            )

            this.collpasedQuestDescription.text = activeQuest.getProgressSummary(this.context)

            this.questConditionsList.adapter = BulletListAdapter(activeQuest.conditions)

            // The expiry line shows only while the quest is in progress, though both quest types
            // below still fill its text.
            this.collpasedQuestExpiryTitle.visibleBy(activeQuest.status == QuestStatus.IN_PROGRESS)
            this.unlockedQuestTopSeparator.visibleBy(isNotFirst)
            this.unlockedQuestBottomSeparator.visibleBy(isNotLast)

            this.questProgressView.setUpAdventure(item.level)

            this.expandedQuestArrowIcon.isSelected = isExpanded

            // Runs after the texts are set and chooses which expanded-only views appear, using the
            // same isExpanded value that set the arrow's selected state.
            updateQuestVisibilty(isExpanded, activeQuest, item.level, rewardStates.isNotEmpty(), this)

            this.questNoteTitle.text = activeQuest.note

            // The income fields are filled only for a done quest with an income reward, which is
            // the same condition under which the updater shows their layout.
            if (activeQuest.reward is QuestReward.Income && activeQuest.status == QuestStatus.DONE) {
              this.guaranteedIncomeValue.text =
                  NumberFormatter.toLocaleDigits((activeQuest.reward as QuestReward.Income).income.guaranteed,
                      true)
              this.normalIncomeValue.text =
                  NumberFormatter.toLocaleDigits((activeQuest.reward as QuestReward.Income).income.normal,
                      true)
              this.profitIncomeValue.text =
                  NumberFormatter.toLocaleDigits((activeQuest.reward as QuestReward.Income).income.profit,
                      true)
            }
            when (activeQuest.type) {
              QuestType.TIME_BASED -> {
                // The expiry title shows the quest's start and end as Jalali hours.
                val startHour = activeQuest.startDate.getJalaliHour()
                val endHour = activeQuest.endDate.getJalaliHour()
                this.collpasedQuestExpiryTitle.text =
                    this.context.getString(R.string.guaranteed_ride_quest_expiry,
                        NumberFormatter.toLocaleDigits(startHour, false),
                        NumberFormatter.toLocaleDigits(endHour, false))
                this.guaranteedRideTimerText.text = activeQuest.getProgressText()
                this.guaranteedRideTimerText.setTextColor(this.context.getColorCompat(
                    when (activeQuest.status) {
                      QuestStatus.EXPIRED, QuestStatus.TODO -> taxi.tap30.api.R.color.grey
                      QuestStatus.IN_PROGRESS -> {
                        if (activeQuest.isEligible()) taxi.tap30.api.R.color.quest_done_color
                        else taxi.tap30.api.R.color.black
                      }
                      QuestStatus.DONE -> taxi.tap30.api.R.color.quest_done_color
                    }
                ))
              }
              QuestType.RIDE_BASED -> {
                // Counts finished rides across all quests of the level; for example, done values
                // 2, 3 and 0 give 5.
                this.questProgressTitle.text = this.context.getString(
                    R.string.quest_number_of_rides_finished,
                    NumberFormatter.toLocaleDigits(item.level.quests.map { it.done }.sum(), false)
                )

                // When the level ends today (0 days away), the title switches to the hours left.
                // Otherwise it shows days, with a dash if the formatter returns null.
                val daysTillEnd = item.level.endDate.daysFromNow()
                val expireDescription =
                    if (daysTillEnd == 0) {
                      val hoursUntilQuestExpires =
                          item.level.endDate.hoursFromNow()
                      this.context.getString(R.string.adventure_expiry_today_title,
                          NumberFormatter.toLocaleDigits(hoursUntilQuestExpires, false))
                    } else {
                      this.context.getString(R.string.adventure_expiry_title,
                          NumberFormatter.toLocaleDigits(daysTillEnd, false) ?: "-")
                    }
                this.collpasedQuestExpiryTitle.text = expireDescription
              }
            }
          } }))

  adapter.addLayout(
      AdapterItemLayout(TierState.Locked::class,
          R.layout.item_adventure_details_locked_quest,
          handler = { view: View, item: TierState.Locked, index: Int -> view.run {
            val isNotFirst = item.index != 0
            val isNotLast = item.index != item.count - 1

            // Locked rows show only the collapsed summary: the icon built with the flag true, the
            // summary text, and the same first/last separator rule as unlocked rows.
            val activeQuest = item.level.activeQuest

            this.collapsedQuestIcon.setImageDrawable(activeQuest.getLevelProgressDrawable(this.context,
                true))
            this.collpasedQuestTitle.text = activeQuest.title
            this.collpasedQuestTitle.setTextColor(titleColor)
            this.collpasedQuestDescription.setTextColor(
                when (activeQuest.status) {
                  QuestStatus.TODO,
                  QuestStatus.EXPIRED -> inactiveDescriptionColor
                  QuestStatus.IN_PROGRESS,
                  QuestStatus.DONE -> activeDescriptionColor
                }
            )
            this.collpasedQuestDescription.text = activeQuest.summary
            this.collapsedQuestTopSeparator.visibleBy(isNotFirst)
            this.collapsedQuestBottomSeparator.visibleBy(isNotLast)
          } }))

  return adapter
}

internal fun createQuestRewardAdapter(level: AdventureLevel): MultiTypeAdapter<RewardState> {
  val adapter = MultiTypeAdapter<RewardState>()
  // Read once from the level's active quest, so every reward row's icon and title colour follow
  // that status rather than the reward quest's own status.
  val questStatus = level.activeQuest.status
  return adapter.apply {
    addLayout(
        AdapterItemLayout(RewardState.ViewState::class,
            R.layout.item_quest_reward_list,
            handler = { view: View, item: RewardState.ViewState, index: Int -> view.run {
              val quest = item.quest
              quest.buildStepIcon(this.context, questStatus)
                  .addToImageView(this.questRewardItemImage)
              // Falls back to an empty title for a non-titled reward, though the list bound from
              // the tier adapter already holds only titled ones.
              this.questRewardItemTitle.text =
                  ((quest.reward as? QuestReward.Titled)?.title ?: "")
              this.questRewardItemTitle.setTextColor(
                  quest.getRewardTextColor(this.context, questStatus))
            } }))
  }
}
