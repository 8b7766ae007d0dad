/*
 * Koin factory that returns a fresh DeepLinkResolver on each call, using neither the scope nor the
 * parameters.
 */
package app.di3

import app.navigation2.DeepLinkResolver
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EmptyModelFactory : (Scope, DefinitionParameters) -> DeepLinkResolver {
    override fun invoke(scope: Scope, params: DefinitionParameters): DeepLinkResolver {
        return DeepLinkResolver()
    }
}
