package app.profile

import android.os.Looper
import app.dto.DeviceInfoDto
import app.dto.ProfileInfoView
import backend.BackendServer
import com.google.gson.GsonBuilder
import executor.PostExecutionThread
import executor.UseCaseExecutor
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import taxi.tap30.api.RegistrationApi
import taxi.tap30.api.gson.loyaltyStatusTypeAdapter
import taxi.tap30.api.gson.userRewardTypeAdapter
import taxi.tap30.api.gson.zoneConfigAdapter
import taxi.tap30.driver.core.api.ConfirmationDto
import taxi.tap30.driver.core.api.PhoneNumberRequestDto
import taxi.tap30.driver.core.api.RegisterOrLoginRequestDto
import java.lang.reflect.Proxy

/** The stand-in backend with a driver signed in, and the app's APIs made against it with the app's JSON adapters. */
class ProfileBackend {
    val server: BackendServer = BackendServer.start()
    private val retrofit: Retrofit

    init {
        val registration = retrofit(OkHttpClient()).create(RegistrationApi::class.java)
        registration.login(RegisterOrLoginRequestDto(ProfileInfoView(PHONE))).blockingGet()
        val device = DeviceInfoDto("ANDROID", "PHONE", "15", "vendor", "model", "operator", "2.19.1", "token")
        val token = registration.confirm(PhoneNumberRequestDto(PHONE, ConfirmationDto(server.sentCode(PHONE)), device, "taxi.tap30.driver"))
            .blockingGet().data.token
        retrofit = retrofit(OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("x-authorization", token).build()) }.build())
    }

    private fun retrofit(client: OkHttpClient) = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder()
            .registerTypeAdapterFactory(loyaltyStatusTypeAdapter)
            .registerTypeAdapterFactory(zoneConfigAdapter)
            .registerTypeAdapterFactory(userRewardTypeAdapter)
            .create()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl(server.url()).client(client).build()

    fun <T> api(type: Class<T>): T = retrofit.create(type)

    fun stop() = server.stop()

    companion object {
        const val PHONE = "09120000001"
    }
}

/** Runs use cases and their results on the calling thread. */
object Now : UseCaseExecutor, PostExecutionThread {
    override fun getScheduler(): Scheduler = Schedulers.trampoline()
}

/** Each call made on a [recorder] view: the method's name and its arguments. */
class Calls : ArrayList<Pair<String, List<Any?>>>() {
    fun names() = synchronized(this) { map { it.first } }
    fun last(name: String) = synchronized(this) { last { it.first == name }.second }
}

/** A view that writes each call made on it to [calls]. */
inline fun <reified T> recorder(calls: Calls): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        synchronized(calls) { calls += method.name to (args?.toList() ?: emptyList()) }
        null
    } as T

/** Runs the main looper until [done] holds, for work that goes to a background dispatcher and back. */
fun awaitMain(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}
