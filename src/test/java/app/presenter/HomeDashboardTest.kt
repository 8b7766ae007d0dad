package app.presenter

import android.app.Application
import android.os.Looper
import app.bus.EventRelay
import app.bus.NegativeCreditActionBus
import app.bus.UserBlockBus
import app.core.utils.NotificationTimer
import app.driver.usecase.ActivateFavoriteDestinationUseCase
import app.driver.usecase.CheckDriverBackground
import app.driver.usecase.GetFavoriteDestinations
import app.driver.usecase.RemoveFavoriteDestination
import app.mapper.FavoriteDestinationMapper
import app.ui2.FavoriteDestination2
import driver.ui.FavoriteActivationView
import driver.ui.FavoriteListView
import taxi.tap30.driver.core.entity.FavoriteDestination
import app.driver.usecase.GetCachedHeatmapUseCase
import app.driver.usecase.GetFavoriteDestinationStatusUseCase
import app.driver.usecase.GetHeatmap
import app.driver.usecase.GetOfflineMessage
import app.driver.usecase.IsBackgroundCheckInformedUseCase
import app.driver.usecase.NoticeBackgroundCheckInformed
import app.driver.usecase.PayBackgroundTollUseCase
import app.driver.usecase.UpdateOnlineStatus
import app.dto.DeviceInfoDto
import app.dto.ProfileInfoView
import app.error.ErrorMessageParser
import app.event.RegistrationState
import app.message.ObserveMessageEventsUseCase
import app.repository.DriverLocationRepository
import app.repository.DriverRepositoryImp
import app.repository.DriverStatusRepository
import app.repository.HeatmapRepositoryImp
import app.repository.MessageRepositoryImp
import app.usecase3.GetEnabledFeaturesUseCase
import app.usecase3.UpdateDeviceInfoUseCase
import backend.BackendServer
import com.google.gson.Gson
import core.prefs.PrefDelegate
import driver.ui.DriverHomeView
import executor.PostExecutionThread
import executor.UseCaseExecutor
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import launcher.PendingIntentLauncher
import loyalty.GetLoyaltyStatusUseCase
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import taxi.tap30.api.DriverApi
import taxi.tap30.api.MessageApi
import taxi.tap30.api.RegistrationApi
import taxi.tap30.driver.core.api.ConfirmationDto
import taxi.tap30.driver.core.api.PhoneNumberRequestDto
import taxi.tap30.driver.core.api.RegisterOrLoginRequestDto
import taxi.tap30.driver.core.entity.BackgroundPaymentStatus
import taxi.tap30.driver.core.entity.DriverBackgroundInfo
import java.lang.reflect.Proxy

/** The home dashboard's jobs: DashboardPresenter with its use cases and repositories, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeDashboardTest {

    private lateinit var backend: BackendServer
    private lateinit var presenter: DashboardPresenter
    private lateinit var statusStore: DriverStatusRepository
    private val started = mutableListOf<String>()
    private val shown = mutableListOf<Pair<String, List<Any?>>>()
    private val view = recording<DriverHomeView>()
    private lateinit var driverRepository: DriverRepositoryImp
    private lateinit var parser: ErrorMessageParser

    /** A view that writes down what it is told. */
    private inline fun <reified T> recording(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args ->
            shown.add(method.name to (args?.toList() ?: emptyList()))
            null
        } as T
    private val now = object : UseCaseExecutor, PostExecutionThread {
        override fun getScheduler() = Schedulers.trampoline()
    }

    /** A stand-in for the parts these jobs don't touch: quiet streams and empty answers. */
    private inline fun <reified T> inert(vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap()[method.name] ?: when (method.returnType) {
                Observable::class.java -> Observable.never<Any>()
                Single::class.java -> Single.never<Any>()
                Maybe::class.java -> Maybe.never<Any>()
                Completable::class.java -> Completable.complete()
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                else -> null
            }
        } as T

    private fun retrofit(client: OkHttpClient) = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl(backend.url()).client(client).build()

    @Before
    fun openDashboard() {
        val context = RuntimeEnvironment.getApplication()
        PrefDelegate.init(context)
        backend = BackendServer.start()
        val registration = retrofit(OkHttpClient()).create(RegistrationApi::class.java)
        registration.login(RegisterOrLoginRequestDto(ProfileInfoView(PHONE))).blockingGet()
        val device = DeviceInfoDto("ANDROID", "PHONE", "15", "vendor", "model", "operator", "2.19.1", "token")
        val token = registration.confirm(PhoneNumberRequestDto(PHONE, ConfirmationDto(backend.sentCode(PHONE)), device, "taxi.tap30.driver"))
            .blockingGet().data.token
        val api = retrofit(OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("x-authorization", token).build()) }.build())
        val driverApi = api.create(DriverApi::class.java)
        val gson = Gson()
        driverRepository = DriverRepositoryImp(driverApi, inert())
        parser = ErrorMessageParser(context, inert())
        val heatmaps = HeatmapRepositoryImp(driverApi)
        statusStore = DriverStatusRepository(context, gson)
        val session = inert<app.drive.data.UserSessionStore>("isBackgroundCheckInformed" to Single.just(false))
        presenter = DashboardPresenter(
            GetHeatmap(now, now, heatmaps),
            GetCachedHeatmapUseCase(now, now, heatmaps),
            GetOfflineMessage(now, now, app.course.DriverMessageStore()),
            NegativeCreditActionBus(),
            UserBlockBus(),
            now,
            CheckDriverBackground(now, now, driverRepository),
            PayBackgroundTollUseCase(now, now, driverRepository),
            ObserveMessageEventsUseCase(now, now, MessageRepositoryImp(api.create(MessageApi::class.java))),
            inert(),
            DriverLocationRepository(driverApi, gson),
            parser,
            NoticeBackgroundCheckInformed(now, now, session),
            GetFavoriteDestinationStatusUseCase(now, now, driverRepository),
            driverRepository,
            IsBackgroundCheckInformedUseCase(now, now, session),
            GetLoyaltyStatusUseCase(now, now, inert()),
            EventRelay.BehaviorEventRelay<RegistrationState>(),
            GetEnabledFeaturesUseCase(now, now, inert(), inert(), app.course.EnabledFeaturesStore()),
            UpdateDeviceInfoUseCase(inert(), inert()),
            UpdateOnlineStatus(driverRepository, statusStore),
            statusStore,
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PendingIntentLauncher::class.java)) { _, method, _ ->
                started.add(method.name)
                null
            } as PendingIntentLauncher,
            inert("getUnseenVideoCount" to 0),
            NotificationTimer(),
            inert(),
            gson,
            inert(),
            context
        )
        presenter.onViewAttached(view)
    }

    @After
    fun stop() = backend.stop()

    private fun until(what: String, vararg told: Any?): List<Any?> {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            shown.firstOrNull { it.first == what && (told.isEmpty() || it.second == told.toList()) }?.let { return it.second }
            Thread.sleep(10)
        }
        throw AssertionError("the view was never told $what; it was told ${shown.map { it.first }}")
    }

    @Test
    fun theBackgroundCheckIsShownAndPaidOnceOnly() {
        val check = until("showBackgroundCheckAlert")[0] as DriverBackgroundInfo
        assertEquals(BackgroundPaymentStatus.NOT_PAID, check.paymentStatus)

        presenter.onBackgroundPaymentClicked()
        until("showBackgroundTrollIsPaidMessage")
        presenter.onBackgroundPaymentClicked()

        assertEquals(listOf<Any?>("هزینه قبلاً پرداخت شده است"), until("showBackgroundPaymentFailure"))
    }

    @Test
    fun aFavouriteDestinationIsListedActivatedOnTheDashboardAndRemoved() {
        val list = FavoriteDestinationsPresenter(GetFavoriteDestinations(now, now, driverRepository),
            RemoveFavoriteDestination(now, now, driverRepository), parser, FavoriteDestinationMapper(), driverRepository, now)
        list.onViewAttached(recording<FavoriteListView>())
        assertEquals(listOf("خانه"), (until("showFavoriteDestinations")[0] as List<*>).map { (it as FavoriteDestination2).label })

        FavoriteDestinationPresenter(ActivateFavoriteDestinationUseCase(now, now, driverRepository), parser)
            .apply { onViewAttached(recording<FavoriteActivationView>()) }
            .activeFavoriteDestination("f1")
        until("showActivatedFavorite")
        assertEquals("خانه", (until("showActiveFavoriteDestination")[2] as FavoriteDestination).label)

        list.removeFavorite("f1", 0)
        assertEquals(listOf<Any?>(0), until("showDeletedFavorite"))
        assertEquals(emptyList<FavoriteDestination>(), driverRepository.getFavoriteDestinations().blockingGet())
    }

    private companion object {
        const val PHONE = "09120000001"
    }
}
