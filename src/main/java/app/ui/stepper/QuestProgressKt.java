package app.ui.stepper;

import app.datetime.JalaliDateTimeKt;
import app.dto.Quest;
import app.util.ResourceUtils;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.Drawable;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

import app.R;

import taxi.tap30.driver.core.entity.TimeEpoch;

public final class QuestProgressKt {
    @NotNull
    public static final Drawable getLevelProgressDrawable(@NotNull Quest getLevelProgressDrawable, @NotNull Context context, boolean asQuest) {
        Intrinsics.checkParameterIsNotNull(getLevelProgressDrawable, "$this$getLevelProgressDrawable");
        Intrinsics.checkParameterIsNotNull(context, "context");

        // With asQuest true the level icons are skipped and the quest icon set from
        // getProgressDrawable is returned, e.g. a DONE quest yields ic_quest_done rather than
        // ic_adventure_level_done.
        if (asQuest) {
            return getProgressDrawable(getLevelProgressDrawable, context);
        }

        // Otherwise the adventure-level icon set is used; the switch only picks a resource id, and
        // the drawable is loaded once through ResourceUtils.getDrawableCompat after it.
        int levelDrawableRes;
        switch (getLevelProgressDrawable.getStatus()) {
            case TODO:
                levelDrawableRes = R.drawable.ic_adventure_level_todo;
                break;
            case IN_PROGRESS:
                levelDrawableRes = R.drawable.ic_adventure_level_progress;
                break;
            case DONE:
                levelDrawableRes = R.drawable.ic_adventure_level_done;
                break;
            case EXPIRED:
                levelDrawableRes = R.drawable.ic_adventure_level_expired;
                break;
            // Reached only for a status that is not one of the four constants above, so adding a
            // QuestStatus value needs a new case here and in every status switch in this class.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return ResourceUtils.getDrawableCompat(context, levelDrawableRes);
    }

    @NotNull
    public static final Drawable getProgressDrawable(@NotNull Quest getProgressDrawable, @NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(getProgressDrawable, "$this$getProgressDrawable");
        Intrinsics.checkParameterIsNotNull(context, "context");

        int progressDrawableRes;
        switch (getProgressDrawable.getStatus()) {
            case TODO:
                progressDrawableRes = R.drawable.ic_quest_todo;
                break;
            case IN_PROGRESS:
                progressDrawableRes = R.drawable.ic_quest_inprogress;
                break;
            case DONE:
                progressDrawableRes = R.drawable.ic_quest_done;
                break;
            case EXPIRED:
                progressDrawableRes = R.drawable.ic_quest_expired;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return ResourceUtils.getDrawableCompat(context, progressDrawableRes);
    }

    @NotNull
    public static final String getProgressSummary(@NotNull Quest getProgressSummary, @NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(getProgressSummary, "$this$getProgressSummary");
        Intrinsics.checkParameterIsNotNull(context, "context");

        switch (getProgressSummary.getStatus()) {
            case TODO:
                return getProgressSummary.getSummary();
            case IN_PROGRESS:
                return context.getString(taxi.tap30.api.R.string.quest_inprogress_status);
            case DONE:
                return context.getString(taxi.tap30.api.R.string.quest_done_status);
            case EXPIRED:
                return context.getString(taxi.tap30.api.R.string.quest_expired_status);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @NotNull
    public static final String getProgressText(@NotNull Quest getProgressText, @NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(getProgressText, "$this$getProgressText");
        Intrinsics.checkParameterIsNotNull(context, "context");

        switch (getProgressText.getStatus()) {
            case TODO:
                // The template gets two arguments in this order: the start date, then the end
                // date, each turned into a Jalali day-and-month expression with the same Context.
                return context.getString(
                        taxi.tap30.api.R.string.quest_todo_status,
                        JalaliDateTimeKt.toJalaliDayMonthExpression(getProgressText.getStartDate(),
                                context
                        ),
                        JalaliDateTimeKt.toJalaliDayMonthExpression(
                                getProgressText.getEndDate(),
                                context
                        )
                );
            case IN_PROGRESS:
                return context.getString(taxi.tap30.api.R.string.quest_inprogress_status);
            case EXPIRED:
                return context.getString(taxi.tap30.api.R.string.quest_expired_status);
            case DONE:
                return context.getString(taxi.tap30.api.R.string.quest_done_status);
            default :
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final String getProgressText(Quest quest) {
        Intrinsics.checkParameterIsNotNull(quest, "$this$getProgressText");

        return JalaliDateTimeKt.formattedHourMinuteSecondDiffFrom(quest.getDone(), 0L);
    }
}
