package drive.inride

import tutorial.Tutorial.TutorialKey

class TutorialHintShower(
    private val viewModel: DriveViewModel,
    private val tutorialKey: TutorialKey
) {
    suspend operator fun invoke() {
        // Each call passes a new list holding only this instance's key.
        viewModel.supportRepository.viewTutorialHints(mutableListOf(tutorialKey))
    }
}
