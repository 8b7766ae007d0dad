package app.di3

import app.drive.data.TutorialHintService
import app.fullpage.FullPageViewModel
import kotlin.jvm.functions.Function2

internal object FullPageViewModelDefinition : Function2<PHB.NZV, KIF.NZV, FullPageViewModel> {

    override fun invoke(
        scope: PHB.NZV,
        definitionParameters: KIF.NZV,
    ): FullPageViewModel {
        val tutorialHintService: TutorialHintService? =
            scope.getKoin().get(TutorialHintService::class, null, scope, null)
        // A null lookup throws IllegalStateException before FullPageViewModel is built; past this
        // check, the value is smart-cast to non-null.
        if (tutorialHintService == null) {
            error("$scope is not registered - Koin is null")
        }

        return FullPageViewModel(tutorialHintService)
    }
}
