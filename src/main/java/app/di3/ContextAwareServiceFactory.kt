package app.di3

import android.content.Context
import app.driver.diagnostics.AnalyticsAgent
import app.error.ErrorMessageParser

internal object ContextAwareServiceFactory : (PHB.NZV, KIF.NZV) -> ErrorMessageParser {
    override fun invoke(scope: PHB.NZV, params: KIF.NZV): ErrorMessageParser {
        // Context is resolved before AnalyticsAgent; either lookup returning null throws, and the
        // error text does not say which.
        return ErrorMessageParser(
            scope.koin.get(Context::class, null, scope, null)
                ?: throw IllegalStateException("$scope is not registered - Koin is null"),
            scope.koin.get(AnalyticsAgent::class, null, scope, null)
                ?: throw IllegalStateException("$scope is not registered - Koin is null")
        )
    }
}
