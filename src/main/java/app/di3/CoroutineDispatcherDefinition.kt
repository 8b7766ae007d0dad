/*
 * Hands Koin whatever DispatcherRegistry.coroutineDispatcherProvider() returns. The registry, not
 * the scope, decides which provider dependents receive.
 */
package app.di3

import app.coroutines.CoroutineDispatcherProvider
import dispatchers.DispatcherRegistry
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CoroutineDispatcherDefinition : Function2<Scope, DefinitionParameters, CoroutineDispatcherProvider> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters,
    ): CoroutineDispatcherProvider = DispatcherRegistry.coroutineDispatcherProvider()
}
