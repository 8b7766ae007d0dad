/*
 * Decorates outgoing requests with the stored token and an uppercased locale, then inspects 401 to
 * 499 responses for account errors. POSTs whose URL ends in "user" or "user/confirm" get only the
 * locale header. After the call proceeds, the body is peeked and parsed as
 * ApiResponse<UserBlockInfo?>. Its code decides between a blocked-user event and a logout plus
 * error event. The response is returned unchanged, so callers still see the original status and
 * body.
 */
package account

import app.account.AccountManager2
import app.bus.CacheStore
import app.bus.UserBlockBus
import app.driver.usecase.LogoutUseCase
import app.dto.ApiResponse
import app.event.BlockedUserEvent
import app.event.UserErrorEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import core.prefs.LocalePref
import core.prefs.localePref
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import taxi.tap30.driver.core.entity.UserBlockInfo
import timber.log.Timber

class AuthInterceptor(
    private val accountManager: AccountManager2,
    private val userBlockBus: UserBlockBus,
    private val userErrorBus: CacheStore,
    private val logoutUseCase: LogoutUseCase
) : Interceptor {

    private val authTokenHeader = "x-authorization"
    private val localeHeader = "Accept-Language"
    private val localePref: LocalePref = localePref()
    /**
     * Read through the preference on each access, so a changed locale applies from the next
     * request.
     */
    private val locale by localePref
    private fun logout() = logoutUseCase.execute()

    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        val request: Request
        val requestMethod = oldRequest.method
        // The full URL including any query is matched, so "…/user" matches but "…/user?x=1" does
        // not.
        val requestUrl = oldRequest.url.toUrl().toString()

        // Is a POST to "user" or "user/confirm"? if so, it should pass through without authToken header
        val isPostUserProfileRequest = requestMethod == "POST" && requestUrl.endsWith("user")
        val isPostUserProfileConfirmRequest = requestMethod == "POST" && requestUrl.endsWith("user/confirm")

        request = if (isPostUserProfileRequest || isPostUserProfileConfirmRequest) {
            Timber.d("No need for x-authorization header")
            oldRequest.newBuilder().apply {
                addHeader(localeHeader, locale.uppercase(Locale.getDefault()))
            }.build()
        } else {
            // With a null token the original request goes out as is, without the locale header
            // either.
            val authToken = accountManager.getAuthToken()
            authToken?.let {
                oldRequest.newBuilder()
                    .addHeader(authTokenHeader, it)
                    .addHeader(localeHeader, locale.uppercase(Locale.getDefault()))
                    .build()
            } ?: oldRequest
        }

        val response = chain.proceed(request)

        // peekBody copies the body without consuming it, leaving the returned response readable;
        // Long.MAX_VALUE buffers the whole body.
        val responseBody = response.peekBody(Long.MAX_VALUE)

        // Only 401 to 499 is parsed; 400 and every other status skip straight to the return.
        when (response.code) {
            in 401..499 -> {
                try {
                    val type = object : TypeToken<ApiResponse<UserBlockInfo?>>() {}.type
                    val apiResponse: ApiResponse<UserBlockInfo?>? =
                        Gson().fromJson(responseBody.string(), type)
                    val data = apiResponse?.data

                    // A null data or an unrecognised code falls through to the log branch.
                    when (data?.code) {
                        "PERMISSION_DENIED_FOR_BLOCKED_USER" -> {
                            userBlockBus.send(
                                BlockedUserEvent(data!!)
                            )
                        }
                        "UNAUTHORIZED_ACCESS", "INVALID_TOKEN", "EXPIRED_TOKEN" -> {
                            // Logout runs before the error event is sent.
                            logout()
                            userErrorBus.send(UserErrorEvent(response.code, data!!.code!!))
                        }
                        "USER_NOT_FOUND" -> {
                            logout()
                            userErrorBus.send(UserErrorEvent(response.code, "USER_NOT_FOUND"))
                        }
                        else -> Timber.d("can not handle user auth error")
                    }
                } catch (e: Throwable) {
                    // Non-JSON or mismatched bodies are swallowed here so the response is still
                    // returned.
                    e.printStackTrace()
                }
            }
        }

        return response
    }
}
