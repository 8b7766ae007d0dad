/*
 * Runs TutorialHintShower for one localized tutorial key on the background dispatcher.
 */
package drive.inride

import app.tutorial.TutorialKey
import kotlinx.coroutines.withContext

class ShownTutorialAction(val viewModel: DriveViewModel, val localizedKey: TutorialKey.LocalizedKey) {
    suspend operator fun invoke() {
        // Failures are caught and dropped, so no error state is published.
        runCatching {
            withContext(viewModel.bgDispatcher()) { TutorialHintShower(viewModel, localizedKey).invoke() }
        }
    }

}
