package app.ui.stepper

import android.content.Context
import app.dto.Quest

/** The quest's progress line for its status (Kotlin callers' form of [QuestProgressKt.getProgressText]). */
fun Quest.getProgressText(context: Context): String = QuestProgressKt.getProgressText(this, context)

/** The time the quest has run so far (Kotlin callers' form of [QuestProgressKt.getProgressText]). */
fun Quest.getProgressText(): String = QuestProgressKt.getProgressText(this)
