/*
 * Turns an AdventureLevel into what a SequentialProgressBar needs: a list of step markers, an
 * overall progress fraction, a progress colour and a background drawable. setUpAdventure is the
 * entry point. It dispatches on the active quest's type to either the time-based or the ride-based
 * step builder, computes progress with getQuestProgress, and picks colour and background from the
 * active quest's status. Each step's icon comes from buildStepIcon, which again branches on quest
 * type. No state is kept between calls; getActiveQuest is simply re-evaluated wherever it is
 * needed.
 */
package app.ui.stepper

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.R as AppR
import app.core.utils.inHours
import app.dto.AdventureLevel
import app.dto.Quest
import app.dto.QuestStatus
import app.dto.QuestStatus.DONE
import app.dto.QuestStatus.EXPIRED
import app.dto.QuestStatus.IN_PROGRESS
import app.dto.QuestStatus.TODO
import app.dto.QuestType
import app.dto.getActiveQuest
import app.util.getColorCompat
import app.util.DimenUtils.getDp
import app.util.getDrawableCompat
import app.util.NumberFormatter.toPersianDigits
import taxi.tap30.api.R
import taxi.tap30.driver.feature.adventure.widget.SequentialProgressBar

/**
 * Produces exactly three steps for the active quest: a start marker at 0, a marker at the quest's
 * own total, and an end marker at 1. Only the middle marker carries an icon.
 */
fun buildTimeBasedSteps(context: Context, adventureLevel: AdventureLevel): List<StepItem> {
    // The duration is in the same unit as total and done. The start and end labels convert it with
    // inHours.
    val totalHours = getActiveQuest(adventureLevel).endDate.value - getActiveQuest(adventureLevel).startDate.value
    return listOf(
        StepItem(
            context.getString(AppR.string.guaranteed_income_quest_step_title).format(
                toPersianDigits(
                    0,
                    false
                )
            ),
            R.color.quest_reqular_step_text,
            0f,
            null
        ),
        StepItem(
            context.getString(AppR.string.guaranteed_income_quest_step_title).format(
                toPersianDigits(
                    getActiveQuest(adventureLevel).total.inHours.toInt(),
                    false
                )
            ),
            when {
                // Only the middle marker is highlighted, and only while the active quest is in
                // progress. The outer two markers always use the regular text colour.
                getActiveQuest(adventureLevel).status == QuestStatus.IN_PROGRESS -> R.color.quest_active_step_text
                else -> R.color.quest_reqular_step_text
            },
            (getActiveQuest(adventureLevel).total.toFloat() / totalHours.toFloat()),
            getActiveQuest(adventureLevel).buildStepIcon(context)
        ),
        StepItem(
            context.getString(AppR.string.guaranteed_income_quest_step_title).format(
                toPersianDigits(
                    totalHours.inHours.toInt(),
                    false
                )
            ),
            R.color.quest_reqular_step_text,
            1f,
            null
        )
    )
}

/**
 * Builds one step per quest, each positioned at its cumulative share of the level's total rides.
 */
fun buildRideBasedSteps(context: Context, adventureLevel: AdventureLevel): List<StepItem> {
    // Cumulative ride totals, one entry per quest
    var runningTotal = 0
    // Quest totals of 3, 5 and 2 give running totals of 3, 8 and 10. The resulting positions are
    // 0.3, 0.8 and 1.0, so the last step always lands at 1.
    val runningQuestTotals = adventureLevel.quests
        .asSequence()
        .map {
            runningTotal += it.total
            runningTotal
        }
        .toList()

    // The label sums the totals of quests 0 through index, which is the same number as
    // runningQuestTotals[index]. With the example above, the labels read 3, 8 and 10.
    return adventureLevel.quests
        .mapIndexed { index, quest ->
            StepItem(
                context.getString(AppR.string.ride_quest_step_title).format(
                    toPersianDigits(adventureLevel.quests.subList(0, index + 1).sumBy { it.total }, false)
                ),
                when {
                    // Highlights a step only when its quest has the active quest's id and that
                    // quest is in progress. Every other step uses the regular colour.
                    getActiveQuest(adventureLevel).status == QuestStatus.IN_PROGRESS
                            && getActiveQuest(adventureLevel).id == quest.id -> R.color.quest_active_step_text
                    else -> R.color.quest_reqular_step_text
                },
                runningQuestTotals[index].toFloat() / runningQuestTotals.last().toFloat(),
                quest.buildStepIcon(
                    context,
                    getActiveQuest(adventureLevel).status
                )
            )
        }
}

/**
 * Returns the fraction of the target that has been done, drawn on the same scale as the step
 * positions.
 */
fun getQuestProgress(adventureLevel: AdventureLevel): Float {
    val targetRides: Float
    val doneRides: Int
    when (getActiveQuest(adventureLevel).type) {
        QuestType.TIME_BASED -> {
            val startDate = getActiveQuest(adventureLevel).startDate
            val endDate = getActiveQuest(adventureLevel).endDate
            // For a time-based quest, the target is the span end minus start, and done is read in
            // that same unit.
            targetRides = (endDate.value - startDate.value).toFloat()
            doneRides = getActiveQuest(adventureLevel).done
        }
        else -> {
            // For ride-based levels, progress spans all quests. For example, done counts of 3 and
            // 2 against totals adding up to 10 give 0.5.
            targetRides = adventureLevel.quests.sumBy { it.total }.toFloat()
            doneRides = adventureLevel.quests.sumBy { it.done }
        }
    }
    // doneRides is an Int divided by a Float, so the division is floating-point, not integer.
    return (doneRides / targetRides)
}

fun Quest.buildGuaranteedIncomeStepIcon(context: Context): StepIcon {
    return when (this.status) {
        TODO, EXPIRED -> StepIcon(
            R.color.dark_gray,
            R.color.white,
            getDrawableCompat(context, AppR.drawable.ic_tick)!!,
            R.color.dark_gray
        )
        IN_PROGRESS -> {
            // An in-progress quest whose done has reached its total already looks finished. Below
            // that, it shows the accent colour.
            if (this.done >= this.total)
                StepIcon(
                    R.color.white,
                    R.color.green_dark,
                    getDrawableCompat(context, AppR.drawable.ic_tick)!!,
                    R.color.white
                )
            else StepIcon(
                R.color.colorAccent,
                R.color.white,
                getDrawableCompat(context, AppR.drawable.ic_tick)!!,
                R.color.colorAccent
            )
        }
        DONE -> StepIcon(
            R.color.white,
            R.color.green_dark,
            getDrawableCompat(context, AppR.drawable.ic_tick)!!,
            R.color.white
        )
    }
}

/**
 * All four states use the gift drawable and differ only in their colours.
 */
fun Quest.buildRegularStepIcon(
    context: Context,
    activeQuestStatus: QuestStatus
): StepIcon {
    return when (this.status) {
        TODO -> StepIcon(
            R.color.lightest_grey,
            R.color.white,
            getDrawableCompat(
                context,
                AppR.drawable.ic_quest_gift
            )!!,
            R.color.lightest_grey
        )
        IN_PROGRESS ->
            StepIcon(
                R.color.lightest_grey,
                R.color.white,
                getDrawableCompat(
                    context,
                    AppR.drawable.ic_quest_gift
                )!!,
                R.color.colorAccent
            )

        DONE -> when (activeQuestStatus == IN_PROGRESS || activeQuestStatus == DONE) {
            true -> StepIcon(
                R.color.green_dark,
                R.color.green_dark,
                getDrawableCompat(
                    context,
                    AppR.drawable.ic_quest_gift
                )!!,
                R.color.white
            )

            false -> StepIcon(
                R.color.dark_gray,
                R.color.dark_gray,
                getDrawableCompat(
                    context,
                    AppR.drawable.ic_quest_gift
                )!!,
                R.color.white
            )
        }

        EXPIRED -> StepIcon(
            R.color.lightest_grey,
            R.color.white,
            getDrawableCompat(
                context,
                AppR.drawable.ic_quest_gift
            )!!,
            R.color.dark_gray
        )
    }
}

/**
 * Time-based quests ignore activeQuestStatus. For any other type, the !! throws if the caller
 * leaves the status at its null default.
 */
fun Quest.buildStepIcon(
    context: Context,
    activeQuestStatus: QuestStatus? = null
): StepIcon {
    return when (this.type) {
        QuestType.TIME_BASED -> this.buildGuaranteedIncomeStepIcon(context)
        else -> this.buildRegularStepIcon(
            context,
            activeQuestStatus = activeQuestStatus!!
        )
    }
}

fun Quest.getRewardTextColor(context: Context, activeQuestStatus: QuestStatus): Int {
    return getColorCompat(
        context, when {
            // The done colour is used only when this quest is DONE and the active quest has not
            // expired. Every other combination gets the expired colour.
            this.status == DONE && activeQuestStatus != EXPIRED -> R.color.quest_done_color
            else -> R.color.quest_expired_color
        }
    )
}

fun SequentialProgressBar.setUpAdventure(adventureLevel: AdventureLevel) {
    setUp(
        SequentialProgressData(
            when (getActiveQuest(adventureLevel).type) {
                QuestType.TIME_BASED -> buildTimeBasedSteps(
                    context,
                    adventureLevel
                )
                else -> buildRideBasedSteps(
                    context,
                    adventureLevel
                )
            },
            getQuestProgress(adventureLevel),
            when (getActiveQuest(adventureLevel).status) {
                IN_PROGRESS -> when (getActiveQuest(adventureLevel).type) {
                    // Mirrors buildGuaranteedIncomeStepIcon: the bar turns green as soon as done
                    // reaches total, before the status becomes DONE.
                    QuestType.TIME_BASED -> if (
                        getActiveQuest(adventureLevel).done >= getActiveQuest(
                            adventureLevel
                        ).total
                    ) R.color.green_dark
                    else R.color.colorAccent
                    // An in-progress ride-based quest gets a green bar whatever its done count.
                    QuestType.RIDE_BASED -> R.color.green_dark
                }
                DONE -> R.color.green_dark
                else -> R.color.dark_gray
            },
            when (getActiveQuest(adventureLevel).status) {
                IN_PROGRESS -> when (getActiveQuest(adventureLevel).type) {
                    QuestType.TIME_BASED -> if (
                        getActiveQuest(adventureLevel).done >= getActiveQuest(
                            adventureLevel
                        ).total
                    ) AppR.drawable.sequential_progressbar_done_background
                    else AppR.drawable.sequential_progressbar_inprogress_background
                    else -> AppR.drawable.sequential_progressbar_done_background
                }
                DONE -> AppR.drawable.sequential_progressbar_done_background
                TODO, EXPIRED -> AppR.drawable.sequential_progressbar_expire_background
            }
        )
    )
}

/**
 * Draws a circular step marker, meaning an oval background with a 2 dp stroke, optionally with an
 * image inside and a white ripple on top.
 */
fun ImageView.setStepItemDrawable(
    @ColorRes fillColor: Int,
    @ColorRes strokeColor: Int,
    endSize: Int,
    drawable: Drawable? = null,
    @ColorRes tintRes: Int? = null,
    isRippleEffect: Boolean = true

) {
    // The foreground property of a View exists only from API 23 (M), so older devices get no
    // ripple.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isRippleEffect)
        // A single empty state set matches every view state, so the ripple is white in all states.
        // No content or mask layer is supplied.
        foreground = RippleDrawable(
            ColorStateList(
                arrayOf(IntArray(0)),
                intArrayOf(
                    ContextCompat.getColor(context, R.color.white)
                )
            ),
            null,
            null
        )
    background = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(ContextCompat.getColor(context, fillColor))
        setStroke(getDp(2), ContextCompat.getColor(context, strokeColor))
    }

    if (drawable != null) {
        // The 6 dp padding and the tint are applied only when an image is given.
        setPadding(getDp(6), getDp(6), getDp(6), getDp(6))
        tintRes?.let {
            setColorFilter(
                ContextCompat.getColor(context, it)
            )
        }
    }
    // Passing a null drawable clears any previous image.
    setImageDrawable(drawable)

}
