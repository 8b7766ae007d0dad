package app.network

import okhttp3.Interceptor
import okhttp3.Response

/** The last interceptor of the app's HTTP client: each request goes on to the server as built. */
class NotificationStore : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
