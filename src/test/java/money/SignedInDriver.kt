package money

import app.dto.DeviceInfoDto
import app.dto.ProfileInfoView
import backend.BackendServer
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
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

/** A driver signed in to the stand-in backend; its APIs carry the driver's token as the app's do. */
class SignedInDriver {
    val backend: BackendServer = BackendServer.start()
    val retrofit: Retrofit

    init {
        val registration = retrofit(OkHttpClient()).create(RegistrationApi::class.java)
        registration.login(RegisterOrLoginRequestDto(ProfileInfoView(PHONE))).blockingGet()
        val device = DeviceInfoDto("ANDROID", "PHONE", "15", "vendor", "model", "operator", "2.19.1", "token")
        val token = registration.confirm(PhoneNumberRequestDto(PHONE, ConfirmationDto(backend.sentCode(PHONE)), device, "taxi.tap30.driver"))
            .blockingGet().data.token
        retrofit = retrofit(OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("x-authorization", token).build()) }.build())
    }

    private fun retrofit(client: OkHttpClient) = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addCallAdapterFactory(CoroutineCallAdapterFactory())
        .baseUrl(backend.url()).client(client).build()

    inline fun <reified T> api(): T = retrofit.create(T::class.java)

    fun stop() = backend.stop()

    companion object {
        const val PHONE = "09120000001"
    }
}

/** Runs use cases and delivers their results on the calling thread. */
object Now : UseCaseExecutor, PostExecutionThread {
    override fun getScheduler() = Schedulers.trampoline()
}

/** A screen that stays resumed, for observing view models. */
object ResumedScreen : androidx.lifecycle.LifecycleOwner {
    private val registry = androidx.lifecycle.LifecycleRegistry(this).apply { currentState = androidx.lifecycle.Lifecycle.State.RESUMED }
    override fun getLifecycle(): androidx.lifecycle.Lifecycle = registry
}

/** Runs the main looper until [done] holds, for view models that work on background dispatchers. */
fun awaitMain(done: () -> Boolean) {
    val until = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < until) { "timed out" }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
