package app.di3

import retrofit2.Retrofit
import taxi.tap30.api.PushNotificationApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PushNotificationApiFactory : (Scope, DefinitionParameters) -> PushNotificationApi {
    override fun invoke(scope: Scope, params: DefinitionParameters): PushNotificationApi {
        // Retrofit is resolved first, then its create builds the API from the PushNotificationApi
        // Java class.
        return (scope.get<Retrofit>(Retrofit::class, null, null)
            ?: throw IllegalStateException("$scope is not registered - Koin is null"))
            .create(PushNotificationApi::class.java)
    }
}
