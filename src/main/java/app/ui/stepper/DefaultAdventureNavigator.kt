/*
 * Opens adventure screens by pushing them onto the FragmentRouter it is given: the details screen
 * for one adventure, or the adventure list.
 */
package app.ui.stepper

import app.dto.Adventure
import app.navigation3.FragmentRouter
import taxi.tap30.driver.feature.adventure.details.AdventureDetailsScreen
import taxi.tap30.driver.feature.adventure.list.AdventureListScreen

class DefaultAdventureNavigator: QuestNavigator {

    override fun openQuestDetails(params: FragmentRouter, adventure: Adventure) {
        // The second argument to create is always false on this path.
        params.pushFragment(AdventureDetailsScreen.create(adventure, false))
    }

    override fun openQuests(params: FragmentRouter) {
        params.pushFragment(AdventureListScreen())
    }
}
