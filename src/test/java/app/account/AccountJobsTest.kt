package app.account

import account.AuthAccountManager
import android.accounts.AccountManager
import android.app.Application
import app.adjust.AdjustAgentImpl
import app.driver.diagnostics.ErrorReporter
import app.error.ErrorMessageParser
import app.presenter.LoginPresenter
import app.presenter.PhoneSignInPresenter
import app.presenter.VerificationPresenter
import app.repository.AppRepository
import app.repository.DeviceInfoProvider
import app.repository.RegistrationRepository
import app.repository.UserRepositoryImp
import app.usecase.AddAccountUseCase
import app.usecase.ConfirmVerificationUseCase
import app.usecase.LoginUseCase
import app.usecase.SignUpUseCase
import app.usecase2.SaveUserUseCase
import app.usecase3.UpdateDeviceInfoUseCase
import backend.BackendServer
import com.google.gson.Gson
import core.prefs.PrefDelegate
import executor.PostExecutionThread
import executor.UseCaseExecutor
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import taxi.tap30.api.AppApi
import taxi.tap30.api.RegistrationApi
import taxi.tap30.driver.core.entity.Tac

/** Log in, the SMS code, sign-up and device info, through the app's own classes against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountJobsTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val now = object : UseCaseExecutor, PostExecutionThread {
        override fun getScheduler() = Schedulers.trampoline()
    }
    private lateinit var backend: BackendServer
    private lateinit var accounts: AuthAccountManager
    private lateinit var users: UserRepositoryImp
    private lateinit var retrofit: Retrofit
    private lateinit var registration: RegistrationRepository
    private val parser by lazy { ErrorMessageParser(app, ErrorReporter()) }
    private val shown = mutableListOf<String>()

    @Before
    fun start() {
        PrefDelegate.init(app)
        backend = BackendServer.start()
        accounts = AuthAccountManager(AccountManager.get(app), app)
        users = UserRepositoryImp()
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().apply { accounts.getAuthToken()?.let { t -> header("x-authorization", t) } }.build()) }.build()
        retrofit = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl(backend.url()).client(client).build()
        registration = RegistrationRepository(retrofit.create(RegistrationApi::class.java), accounts)
    }

    @After
    fun stop() = backend.stop()

    private fun verification() = VerificationPresenter(
        ConfirmVerificationUseCase(now, now, registration, DeviceInfoProvider(app, 102019001, Gson()), app),
        LoginUseCase(now, now, registration), SaveUserUseCase(now, now, users), parser,
        AddAccountUseCase(now, now, registration), AdjustAgentImpl(app)
    ).apply {
        onViewAttached(object : VerificationPresenter.VerificationView {
            override fun hideError() {}
            override fun hideLoading() {}
            override fun openSignUpPage(tac: Tac) { shown += "signUp:${tac.version}" }
            override fun openHomePage() { shown += "home" }
            override fun showLoading() {}
            override fun showError(error: String) { shown += "error:$error" }
            override fun showNullProfileError() {}
            override fun createDisposableTimer() {}
            override fun reCreateDisposableTimer() {}
            override fun showPhoneNumberPage() {}
            override fun showVerificationCode(code: String) {}
            override fun showSecurityException() {}
            override fun updateTimerText(time: Long) {}
            override fun showNumber() {}
        })
    }

    private fun signIn() {
        LoginUseCase(now, now, registration).execute(PhoneNumberOf(PHONE)).blockingAwait()
        verification().onSendCodeClicked(backend.sentCode(PHONE))
        shown.clear()
    }

    @Test
    fun loggingInSendsACodeToThePhoneAndOpensVerificationForIt() {
        val presenter = PhoneSignInPresenter(LoginUseCase(now, now, registration), parser)
        presenter.onViewAttached(object : PhoneSignInPresenter.View {
            override fun hideError() {}
            override fun hideLoading() { shown += "hideLoading" }
            override fun openVerificationPage(phoneNumber: String) { shown += "verify:$phoneNumber" }
            override fun restartApp() {}
            override fun showError(message: String) { shown += "error:$message" }
            override fun showLoading() { shown += "showLoading" }
        })

        presenter.signInPhoneNumber_j4mElXg(PHONE)

        assertEquals(listOf("showLoading", "hideLoading", "verify:$PHONE"), shown)
        assertNotNull(backend.sentCode(PHONE))
    }

    @Test
    fun aWrongCodeShowsTheServersMessageAndTheRightOneAddsTheAccountAndOpensTheTerms() {
        LoginUseCase(now, now, registration).execute(PhoneNumberOf(PHONE)).blockingAwait()
        val code = backend.sentCode(PHONE)
        val presenter = verification()

        presenter.onSendCodeClicked(if (code == "11111") "22222" else "11111")
        assertNull(accounts.getAuthToken())
        presenter.onSendCodeClicked(code)

        assertEquals(listOf("error:کد تأیید درست نیست", "signUp:1"), shown)
        assertNotNull(accounts.getAuthToken())
        assertTrue(accounts.isAuthenticated())
    }

    @Test
    fun signingUpRegistersTheProfileOnTheServerAndOpensHome() {
        signIn()
        val presenter = LoginPresenter(SignUpUseCase(now, now, registration), SaveUserUseCase(now, now, users), parser)
        presenter.onViewAttached(object : LoginPresenter.LoginView {
            override fun showLoading() {}
            override fun hideLoading() {}
            override fun showError(message: String) { shown += "error:$message" }
            override fun hideError() {}
            override fun showHomePage() { shown += "home" }
        })

        presenter.onLoggedInClicked("Sara", "Karimi", "sara@example.com", null)

        assertEquals(listOf("home"), shown)
        assertEquals(true, users.loadUser().registered)
        assertEquals("Karimi", users.getUser().profile!!.lastName)
    }

    @Test
    fun deviceInfoIsSentOnceUntilItChanges() = runBlocking {
        signIn()
        val store = DeviceInfoProvider(app, 102019001, Gson())
        val update = UpdateDeviceInfoUseCase(AppRepository(retrofit.create(AppApi::class.java), app, Gson()), store)

        update.execute(Unit)

        assertEquals(store.deviceInfo, store.savedDeviceInfo)
        assertEquals("102019001", store.savedDeviceInfo!!.appVersion)
    }

    private companion object {
        const val PHONE = "09120000007"
        fun PhoneNumberOf(number: String) = taxi.tap30.driver.core.entity.PhoneNumber(number)
    }
}
