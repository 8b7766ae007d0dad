/*
 * Koin factory that builds an ErrorMessageParser from the Android Context and the AnalyticsAgent
 * found in the scope. The definition parameters are not used.
 */
package app.di3

import android.content.Context
import app.driver.diagnostics.AnalyticsAgent
import app.error.ErrorMessageParser
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ContextAwareServiceFactory : (Scope, DefinitionParameters) -> ErrorMessageParser {
    override fun invoke(scope: Scope, params: DefinitionParameters): ErrorMessageParser {
        // Context is resolved before AnalyticsAgent. If either lookup yields null,
        // IllegalStateException naming the scope is thrown instead.
        return ErrorMessageParser(
            scope.get(Context::class, null, null)
                ?: throw IllegalStateException("$scope is not registered - Koin is null"),
            scope.get(AnalyticsAgent::class, null, null)
                ?: throw IllegalStateException("$scope is not registered - Koin is null")
        )
    }
}
