/*
 * Koin factory returning a new TipNavigator per call; neither the scope nor the definition
 * parameters are read.
 */
package app.di3

import tip.TipNavigator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EmptyStateFactory : (Scope, DefinitionParameters) -> TipNavigator {
    override fun invoke(scope: Scope, params: DefinitionParameters): TipNavigator {
        return TipNavigator()
    }
}
