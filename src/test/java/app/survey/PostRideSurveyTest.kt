package app.survey

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.driver.diagnostics.ErrorReporter
import app.dto.DeviceInfoDto
import app.dto.ProfileInfoView
import app.error.ErrorMessageParser
import app.repository.DriverStatusRepository
import app.survey.choice.ChoiceState
import app.survey.choice.FailedState
import app.survey.choice.FreeTextChoice
import app.survey.choice.LoadingState
import app.survey.choice.SelectedChoiceState
import app.survey.choice.SingleChoice
import app.survey.choice.SurveyViewModel
import backend.BackendServer
import com.google.gson.Gson
import com.google.gson.JsonParser
import core.prefs.PrefDelegate
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import survey.api.SurveyApi
import survey.api.SurveyRepositoryImpl
import taxi.tap30.api.RegistrationApi
import taxi.tap30.driver.core.api.ConfirmationDto
import taxi.tap30.driver.core.api.PhoneNumberRequestDto
import taxi.tap30.driver.core.api.RegisterOrLoginRequestDto
import taxi.tap30.driver.navigation.ChoiceNav
import taxi.tap30.driver.navigation.QuestionsNav
import taxi.tap30.driver.navigation.SurveyData

/** The post-ride questionnaire (E2): loaded for a drive, answered page by page and sent, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PostRideSurveyTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendServer
    private lateinit var client: OkHttpClient
    private lateinit var repository: SurveyRepositoryImpl
    private lateinit var statusStore: DriverStatusRepository

    @Before
    fun signIn() {
        PrefDelegate.init(context)
        backend = BackendServer.start()
        val registration = retrofit(OkHttpClient()).create(RegistrationApi::class.java)
        registration.login(RegisterOrLoginRequestDto(ProfileInfoView(PHONE))).blockingGet()
        val device = DeviceInfoDto("ANDROID", "PHONE", "15", "vendor", "model", "operator", "2.19.1", "token")
        val token = registration.confirm(PhoneNumberRequestDto(PHONE, ConfirmationDto(backend.sentCode(PHONE)), device, "taxi.tap30.driver"))
            .blockingGet().data.token
        client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("x-authorization", token).build()) }.build()
        repository = SurveyRepositoryImpl(retrofit(client).create(SurveyApi::class.java))
        statusStore = DriverStatusRepository(context, Gson())
    }

    @After
    fun stop() = backend.stop()

    private fun retrofit(client: OkHttpClient) = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl(backend.url()).client(client).build()

    /** The questionnaire as the rating screen hands it to the survey screen. */
    private fun surveyFor(driveId: String, sentTo: String = driveId) = SurveyData(
        runBlocking { repository.getSurvey(driveId) }.questions.map { question ->
            QuestionsNav(question.choices.map { ChoiceNav(it.id, it.text, it.isSelected) }, question.id, question.question)
        }, sentTo
    )

    private fun answer(viewModel: SurveyViewModel, choiceId: Int, comment: String) {
        // The survey screen's observers, which make the view model's pages live.
        viewModel.getShowNextPrevious().observeForever {}
        viewModel.getLastItem().observeForever {}
        viewModel.isButtonEnabled().observeForever {}
        viewModel.onCreate()
        val page = viewModel.getSelectedQuestion().value!!.question
        viewModel.nextClicked(page.choices.map { it as SingleChoice }.map {
            it.copy(isSelected = if (it.id == choiceId) ChoiceState.SELECTED else ChoiceState.DISABLE)
        })
        viewModel.nextClicked(listOf(FreeTextChoice(comment)))
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.currentState == LoadingState && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theChosenAnswerAndCommentReachTheServerAndTheSurveyCloses() {
        val viewModel = SurveyViewModel(surveyFor("d1"), repository, ErrorMessageParser(context, ErrorReporter()), statusStore)

        answer(viewModel, 2, "late")

        assertEquals(SelectedChoiceState, viewModel.currentState)
        assertEquals(true, viewModel.getNavigateHome().value)
        assertFalse(statusStore.isSurveyOpen)
        val sent = JsonParser.parseString(
            client.newCall(Request.Builder().url(backend.url() + "v2/drive/d1").build()).execute().body!!.string()
        ).asJsonObject.getAsJsonObject("data").getAsJsonObject("drive").getAsJsonObject("survey")
        assertEquals("late", sent.get("comment").asString)
        assertEquals(2, sent.getAsJsonArray("questions")[0].asJsonObject.get("id").asInt)
        assertEquals("sq1", sent.getAsJsonArray("questions")[0].asJsonObject.get("questionId").asString)
        assertTrue(runBlocking { repository.getSurvey("d1") }.questions.isEmpty())
    }

    @Test
    fun aRefusedAnswerKeepsTheSurveyOpenWithTheServersMessage() {
        val viewModel = SurveyViewModel(surveyFor("d1", sentTo = "d404"), repository, ErrorMessageParser(context, ErrorReporter()), statusStore)

        answer(viewModel, 1, "")

        val failed = viewModel.currentState as FailedState
        assertEquals("id d404 not found", failed.message)
        assertTrue(statusStore.isSurveyOpen)
        assertEquals(null, viewModel.getNavigateHome().value)
    }

    private companion object {
        const val PHONE = "09120000001"
    }
}
