/*
 * Each function passes its receiver quest as the first argument to the same-named QuestProgressKt
 * function and returns that result unchanged.
 */
package app.ui.stepper

import android.content.Context
import android.graphics.drawable.Drawable
import app.dto.Quest

// Kotlin callers' extension forms of the quest progress functions in QuestProgressKt.

fun Quest.getLevelProgressDrawable(context: Context, asQuest: Boolean): Drawable = QuestProgressKt.getLevelProgressDrawable(this, context, asQuest)

fun Quest.getProgressDrawable(context: Context): Drawable = QuestProgressKt.getProgressDrawable(this, context)

fun Quest.getProgressSummary(context: Context): String = QuestProgressKt.getProgressSummary(this, context)

fun Quest.getProgressText(context: Context): String = QuestProgressKt.getProgressText(this, context)

/**
 * This overload needs no Context and calls the Context-free QuestProgressKt.getProgressText.
 */
fun Quest.getProgressText(): String = QuestProgressKt.getProgressText(this)
