/*
 * Gives tests a signed-in Retrofit for the test backend. login asks the server to text a code, and
 * confirm sends back the code that the backend reports as sent. An interceptor then adds the
 * returned token to every later request. Now acts as both executor and post-execution thread, so
 * use cases finish on the calling thread.
 */
package backend

import app.dto.DeviceInfoDto
import app.dto.ProfileInfoView
import executor.PostExecutionThread
import executor.UseCaseExecutor
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import taxi.tap30.api.RegistrationApi
import taxi.tap30.driver.core.api.ConfirmationDto
import taxi.tap30.driver.core.api.PhoneNumberRequestDto
import taxi.tap30.driver.core.api.RegisterOrLoginRequestDto

/** Signs the seeded driver in and gives a Retrofit that sends its token, as the app's network module does. */
fun BackendServer.signedIn(phone: String = "09120000001"): Retrofit {
    // Both clients share the converters and base URL; only the OkHttpClient differs, so the login
    // calls go out without a token.
    fun retrofit(client: OkHttpClient) = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl(url()).client(client).build()
    val registration = retrofit(OkHttpClient()).create(RegistrationApi::class.java)
    registration.login(RegisterOrLoginRequestDto(ProfileInfoView(phone))).blockingGet()
    val device = DeviceInfoDto("ANDROID", "PHONE", "15", "vendor", "model", "operator", "2.19.1", "token")
    // blockingGet waits on each call, so confirm reads sentCode only after login has made the
    // server issue it.
    val token = registration.confirm(PhoneNumberRequestDto(phone, ConfirmationDto(sentCode(phone)), device, "taxi.tap30.driver"))
        .blockingGet().data.token
    return retrofit(OkHttpClient.Builder()
        .addInterceptor { it.proceed(it.request().newBuilder().header("x-authorization", token).build()) }.build())
}

/** Runs the app's use cases and their results on the calling thread. */
object Now : UseCaseExecutor, PostExecutionThread {
    override fun getScheduler() = Schedulers.trampoline()
}
