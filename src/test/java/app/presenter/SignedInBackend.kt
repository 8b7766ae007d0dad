package app.presenter

import app.dto.DeviceInfoDto
import app.dto.ProfileInfoView
import backend.BackendServer
import com.google.gson.Gson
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

/** The stand-in backend with a driver signed in, and the app's APIs made against it. */
class SignedInBackend(private val gson: Gson = Gson()) {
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

    private fun retrofit(client: OkHttpClient) = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl(server.url()).client(client).build()

    fun <T> api(type: Class<T>): T = retrofit.create(type)

    fun stop() = server.stop()

    companion object {
        const val PHONE = "09120000001"

        /** Runs use cases and their results on the calling thread. */
        object now : UseCaseExecutor, PostExecutionThread {
            override fun getScheduler() = Schedulers.trampoline()
        }
    }
}
