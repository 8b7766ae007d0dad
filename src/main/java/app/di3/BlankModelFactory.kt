/*
 * Koin factory that returns a new BlankModel, taking nothing from the scope or parameters.
 */
package app.di3

import app.viewmodel.BlankModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BlankModelFactory : (Scope, DefinitionParameters) -> BlankModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): BlankModel {
        return BlankModel()
    }
}
