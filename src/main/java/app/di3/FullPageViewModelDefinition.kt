/*
 * Produces a FullPageViewModel whose single dependency, a TutorialHintService, comes from the
 * scope. FullPageModule registers it as a factory, so each request builds a fresh view model.
 */
package app.di3

import app.drive.data.TutorialHintService
import app.fullpage.FullPageViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FullPageViewModelDefinition : Function2<Scope, DefinitionParameters, FullPageViewModel> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters,
    ): FullPageViewModel {
        val tutorialHintService: TutorialHintService? =
            scope.get(TutorialHintService::class, null, null)
        // A missing service ends resolution with an IllegalStateException instead of passing null
        // on.
        if (tutorialHintService == null) {
            error("$scope is not registered - Koin is null")
        }

        return FullPageViewModel(tutorialHintService)
    }
}
