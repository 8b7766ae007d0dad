package app.di3

import IYR.RPN_2
import taxi.tap30.api.PushNotificationApi

internal object PushNotificationApiFactory : (PHB.NZV, KIF.NZV) -> PushNotificationApi {
    override fun invoke(scope: PHB.NZV, params: KIF.NZV): PushNotificationApi {
        // RPN_2 is resolved first, then its create builds the API from the PushNotificationApi
        // Java class.
        return (scope.koin.get(RPN_2::class, null, scope, null)
            ?: throw IllegalStateException("$scope is not registered - Koin is null"))
            .create(PushNotificationApi::class.java)
    }
}
