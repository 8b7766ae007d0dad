package navigation

import app.setting.optout.LineOptOutNavigator
import app.ui.stepper.QuestNavigator

/** The app's screen navigation, made of the navigators of each feature. */
class Navigator(
    questNavigator: QuestNavigator,
    lineOptOutNavigator: LineOptOutNavigator
) : QuestNavigator by questNavigator, LineOptOutNavigator by lineOptOutNavigator
