@file:JvmName("QuestProgressKt")

package app.ui.stepper

import android.content.Context
import android.graphics.drawable.Drawable
import app.R
import app.datetime.formattedHourMinuteSecondDiffFrom
import app.datetime.toJalaliDayMonthExpression
import app.dto.Quest
import app.dto.QuestStatus
import app.util.ResourceUtils
import taxi.tap30.driver.core.entity.TimeEpoch

/**
 * When asQuest is true this returns the quest icon set. Otherwise it picks the adventure-level
 * icon for the same status.
 */
fun Quest.getLevelProgressDrawable(context: Context, asQuest: Boolean): Drawable {
    if (asQuest) {
        return getProgressDrawable(context)
    }

    val levelDrawableRes = when (status) {
        QuestStatus.TODO -> R.drawable.ic_adventure_level_todo
        QuestStatus.IN_PROGRESS -> R.drawable.ic_adventure_level_progress
        QuestStatus.DONE -> R.drawable.ic_adventure_level_done
        QuestStatus.EXPIRED -> R.drawable.ic_adventure_level_expired
    }
    return ResourceUtils.getDrawableCompat(context, levelDrawableRes)!!
}

fun Quest.getProgressDrawable(context: Context): Drawable {
    val progressDrawableRes = when (status) {
        QuestStatus.TODO -> R.drawable.ic_quest_todo
        QuestStatus.IN_PROGRESS -> R.drawable.ic_quest_inprogress
        QuestStatus.DONE -> R.drawable.ic_quest_done
        QuestStatus.EXPIRED -> R.drawable.ic_quest_expired
    }
    return ResourceUtils.getDrawableCompat(context, progressDrawableRes)!!
}

fun Quest.getProgressSummary(context: Context): String =
    when (status) {
        QuestStatus.TODO -> summary
        QuestStatus.IN_PROGRESS -> context.getString(taxi.tap30.api.R.string.quest_inprogress_status)
        QuestStatus.DONE -> context.getString(taxi.tap30.api.R.string.quest_done_status)
        QuestStatus.EXPIRED -> context.getString(taxi.tap30.api.R.string.quest_expired_status)
    }

fun Quest.getProgressText(context: Context): String =
    when (status) {
        QuestStatus.TODO -> context.getString(
            taxi.tap30.api.R.string.quest_todo_status,
            toJalaliDayMonthExpression(startDate, context),
            toJalaliDayMonthExpression(endDate, context)
        )
        QuestStatus.IN_PROGRESS -> context.getString(taxi.tap30.api.R.string.quest_inprogress_status)
        QuestStatus.EXPIRED -> context.getString(taxi.tap30.api.R.string.quest_expired_status)
        QuestStatus.DONE -> context.getString(taxi.tap30.api.R.string.quest_done_status)
    }

/**
 * Needs no Context and does not look at status. It passes done as the first time and 0 as the
 * second, so the text is the hour-minute-second difference of done from zero.
 */
fun Quest.getProgressText(): String =
    TimeEpoch(done.toLong()).formattedHourMinuteSecondDiffFrom(TimeEpoch(0L))
