/*
 * Returns a newly constructed AppWorkerFactory on every call and needs nothing from the scope.
 */
package app.di3

import app.injection.AppWorkerFactory
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AppWorkerFactoryDefinition : Function2<Scope, DefinitionParameters, AppWorkerFactory> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters,
    ): AppWorkerFactory = AppWorkerFactory()
}
