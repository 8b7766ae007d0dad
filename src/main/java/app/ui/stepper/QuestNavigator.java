/*
 * Declares two navigation actions on a FragmentRouter: opening one Adventure's details, and
 * opening the quest list.
 */
package app.ui.stepper;

import app.dto.Adventure;
import app.navigation3.FragmentRouter;

import org.jetbrains.annotations.NotNull;

public interface QuestNavigator {

    void openQuestDetails(@NotNull FragmentRouter $receiver, @NotNull Adventure adventure);

    void openQuests(@NotNull FragmentRouter $receiver);
}
