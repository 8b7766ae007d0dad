package app.repository

import app.dto.DeviceInfoDto
import app.dto.ProfileInfoView
import app.message.DeleteMessageUseCase
import backend.BackendServer
import executor.PostExecutionThread
import executor.UseCaseExecutor
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import taxi.tap30.api.MessageApi
import taxi.tap30.api.RegistrationApi
import taxi.tap30.driver.core.api.ConfirmationDto
import taxi.tap30.driver.core.api.PhoneNumberRequestDto
import taxi.tap30.driver.core.api.RegisterOrLoginRequestDto
import taxi.tap30.driver.core.entity.MessageCategory.PRIVATE_TYPE
import taxi.tap30.driver.core.entity.MessageCategory.PUBLIC_TYPE
import taxi.tap30.driver.core.entity.MessageEvent
import taxi.tap30.driver.core.entity.TimeEpoch
import taxi.tap30.driver.core.entity.UnreadMessageCount
import taxi.tap30.driver.core.entity.UnreadMessageData

/** The message center job: MessageRepositoryImp and its use case through MessageApi, against the stand-in backend. */
class MessageCenterTest {

    private lateinit var backend: BackendServer
    private lateinit var repository: MessageRepositoryImp
    private val now = object : UseCaseExecutor, PostExecutionThread {
        override fun getScheduler() = Schedulers.trampoline()
    }

    private fun retrofit(client: OkHttpClient) = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl(backend.url()).client(client).build()

    @Before
    fun signIn() {
        backend = BackendServer.start()
        val registration = retrofit(OkHttpClient()).create(RegistrationApi::class.java)
        registration.login(RegisterOrLoginRequestDto(ProfileInfoView(PHONE))).blockingGet()
        val device = DeviceInfoDto("ANDROID", "PHONE", "15", "vendor", "model", "operator", "2.19.1", "token")
        val token = registration.confirm(PhoneNumberRequestDto(PHONE, ConfirmationDto(backend.sentCode(PHONE)), device, "taxi.tap30.driver"))
            .blockingGet().data.token
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("x-authorization", token).build()) }.build()
        repository = MessageRepositoryImp(retrofit(client).create(MessageApi::class.java))
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun openingAnUnreadMessageMarksItReadOnceAndLowersOnlyItsCategoryCount() {
        val list = repository.getMessageList(PUBLIC_TYPE, null).blockingGet()
        assertEquals(listOf("m2", "m1"), list.map { it.id })
        assertEquals(PUBLIC_TYPE, list[1].category)
        assertEquals(TimeEpoch(1714550400000), list[1].date)
        assertEquals(listOf(true, false), list.map { it.read })
        val events = repository.messageEvents().test()
        repository.getUnreadCount(false).blockingGet()

        val message = repository.getMessageDetails("m1", PUBLIC_TYPE).blockingGet()
        repository.getMessageDetails("m1", PUBLIC_TYPE).blockingGet()
        repository.getMessageDetails("m2", PUBLIC_TYPE).blockingGet()

        assertEquals("m1", message.id)
        assertEquals(false, message.read)
        val counts = { public: Int -> UnreadMessageData(listOf(UnreadMessageCount(PUBLIC_TYPE, public), UnreadMessageCount(PRIVATE_TYPE, 1))) }
        assertEquals(
            listOf(MessageEvent.UnreadCoundUpdated(counts(1)), MessageEvent.ReadMessage("m1"), MessageEvent.UnreadCoundUpdated(counts(0))),
            events.values()
        )
    }

    @Test
    fun deletingAMessageRemovesItAndTellsListeners() {
        val events = repository.messageEvents().test()

        DeleteMessageUseCase(now, now, repository).execute("m3").blockingGet()

        assertEquals(listOf(MessageEvent.DeletedMessage("m3")), events.values())
        assertEquals(emptyList<String>(), repository.getMessageList(PRIVATE_TYPE, null).blockingGet().map { it.id })
    }

    private companion object {
        const val PHONE = "09120000001"
    }
}
