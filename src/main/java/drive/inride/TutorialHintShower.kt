/*
 * When invoked, hands the configured tutorial key, wrapped in a one-element list, to the support
 * repository's viewTutorialHints.
 */
package drive.inride

import app.tutorial.TutorialKey.LocalizedKey

class TutorialHintShower(
    private val viewModel: DriveViewModel,
    private val tutorialKey: LocalizedKey
) {
    suspend operator fun invoke() {
        viewModel.supportRepository.viewTutorialHints(mutableListOf(tutorialKey))
    }
}
