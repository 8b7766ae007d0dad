/*
 * Koin factory that builds a UserCallStatusChecker around the Context resolved from the scope. It
 * throws IllegalStateException with the scope in its message if that lookup is null.
 */
package app.di3

import android.content.Context
import app.usecase2.UserCallStatusChecker
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ContextServiceFactory : (Scope, DefinitionParameters) -> UserCallStatusChecker {
    override fun invoke(scope: Scope, params: DefinitionParameters): UserCallStatusChecker {
        return UserCallStatusChecker(
            scope.get(Context::class, null, null)
                ?: throw IllegalStateException("$scope is not registered - Koin is null")
        )
    }
}
