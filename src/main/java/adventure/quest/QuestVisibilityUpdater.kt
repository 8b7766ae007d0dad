/*
 * Shows or hides parts of an unlocked quest row from the expansion flag and the active quest, then
 * swaps the row's icon. As an object implementing the function type, it is called like a lambda.
 */
package adventure.quest

import android.view.View
import app.dto.AdventureLevel
import app.dto.Quest
import app.dto.QuestReward
import app.dto.QuestStatus
import app.dto.QuestType
import app.ui.stepper.getLevelProgressDrawable
import app.util.visibleBy
import kotlinx.android.synthetic.main.item_adventure_details_quest.view.*

object QuestVisibilityUpdater : (Boolean, Quest, AdventureLevel, Boolean, View) -> Unit {
  override fun invoke(isExpanded: Boolean,
                      activeQuest: Quest,
                      adventureLevel: AdventureLevel,
                      hasRewards: Boolean,
                      view: View) {
    // Each view down to the conditions list appears only when expanded, plus its own check: type,
    // rewards, done income, note or conditions.
    view.collapsedQuestSeparator.visibleBy(isExpanded)
    view.questProgressView.visibleBy(isExpanded)
    view.questProgressTitle.visibleBy(isExpanded &&
        (activeQuest.type == QuestType.RIDE_BASED))
    view.questRewardsList.visibleBy(isExpanded && hasRewards)
    view.guaranteedRideTimerStub.visibleBy(isExpanded &&
        activeQuest.type == QuestType.TIME_BASED)
    view.guaranteedRideIncomeLayout.visibleBy(isExpanded &&
        activeQuest.reward is QuestReward.Income &&
        activeQuest.status == QuestStatus.DONE)
    view.questNoteTitle.visibleBy(isExpanded && activeQuest.note != null)
    view.questNoteIcon.visibleBy(isExpanded && activeQuest.note != null)
    view.questRewardsSeparator.visibleBy(isExpanded && activeQuest.conditions.isNotEmpty())
    view.questConditionsList.visibleBy(isExpanded && activeQuest.conditions.isNotEmpty())

    // Depends on status alone: shown for DONE or EXPIRED, expanded or not.
    view.expandedQuestArrowIcon.visibleBy(activeQuest.status == QuestStatus.DONE ||
        activeQuest.status == QuestStatus.EXPIRED)
    // The flag is the inverse of isExpanded, so a collapsed row passes true, as locked rows do.
    view.expandedQuestIcon.setImageDrawable(
        activeQuest.getLevelProgressDrawable(
            view.context,
            !isExpanded
        )
    )
  }
}
