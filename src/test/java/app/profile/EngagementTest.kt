package app.profile

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.badge2.BadgeSeenMarker
import app.badge2.EarnedBadgeReader
import app.badge2.EarnedBadgeWriter
import app.badge2.GetDriverNps
import app.badge2.NpsConductFetcher
import app.bus.EventRelay
import app.course.EnabledFeaturesStore
import app.driver.usecase.GetDriverRatingUseCase
import app.driver.usecase.GetReferralReward
import app.driver.usecase.GetReferredUsersUseCase
import app.driver.usecase.ReferDriverUseCase
import app.driver2.DriverBadgeViewModel
import app.driver2.DriverNpsViewModel
import app.driver2.NpsApi
import app.dto.EarnedBadge
import app.event.RegistrationState
import app.json.error
import app.mapper.LoyaltyLevelsMapper
import app.nps.RemoteDriverNpsRepository
import app.paging.Loaded
import app.presenter.DriverNpsPresenter
import app.presenter.JoinLoyaltyClubPresenter
import app.presenter.LoyaltyPresenter
import app.presenter.ReferralPresenter
import app.repository.AppRepository
import app.repository.AppTimePreferences
import app.repository.DriverRepositoryImp
import app.repository.LoyaltyRepository
import app.repository.TraversedDistanceRepositoryImpl
import app.repository.UserRepository
import app.ui2.CourseItem
import app.usecase3.GetEnabledFeaturesUseCase
import bus.ReferralDialogResultBus
import com.google.gson.Gson
import core.errors.ThrowableParser
import core.prefs.PrefDelegate
import dispatchers.DispatcherRegistry
import driver.ui.LoyaltyClubView
import driver.ui.NpsView
import driver.ui.ReferralView
import driver.ui.ScoreAndPagerView
import loyalty.GetLoyaltyLevelsUseCase
import loyalty.GetLoyaltyStatusUseCase
import loyalty.JoinLoyaltyClubUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import taxi.tap30.api.AppApi
import taxi.tap30.api.DriverApi
import taxi.tap30.api.LoyaltyApi
import taxi.tap30.api.TraverseDistanceAPI
import taxi.tap30.driver.core.entity.DriverRating
import taxi.tap30.driver.core.entity.LoyaltyLevelStatus
import taxi.tap30.driver.core.entity.ReferredUser

/** Issue 16: referral, the loyalty club, driver score and earned badges, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EngagementTest {

    private val app: Application = RuntimeEnvironment.getApplication().also { PrefDelegate.init(it) }
    private val backend = ProfileBackend()
    private val drivers = DriverRepositoryImp(backend.api(DriverApi::class.java), AppTimePreferences())
    private val parser = ThrowableParser { it.error()?.message }
    private val calls = Calls()

    @After
    fun stop() = backend.stop()

    @Test
    fun referringADriverAddsHimToTheListAndReferringHimAgainIsRefused() {
        fun presenter() = ReferralPresenter(GetReferralReward(Now, Now, drivers), GetReferredUsersUseCase(Now, Now, drivers),
            ReferDriverUseCase(Now, Now, drivers), parser, ReferralDialogResultBus())
        val first = presenter()
        first.onViewAttached(recorder<ReferralView>(calls))

        first.referDriverByPhoneNumber("09121111111", "رضا")
        first.referDriverByPhoneNumber("09121111111", "رضا")
        val again = Calls()
        presenter().onViewAttached(recorder<ReferralView>(again))

        assertEquals(listOf("showLoading", "showReferralReward", "toggleLoadingMore", "hideLoading", "toggleLoadingMore",
            "toggleReferDriverLoading", "showReferralSubmissionSuccess", "toggleReferDriverLoading",
            "toggleReferDriverLoading", "showDriverAlreadyReferred", "toggleReferDriverLoading"), calls.names())
        assertEquals(listOf("رضا"), (again.last("showUsers")[0] as List<*>).map { (it as ReferredUser).firstName })
    }

    @Test
    fun joiningTheLoyaltyClubOpensItsLevelsAndJoiningTwiceIsRefused() {
        val loyalty = LoyaltyRepository(backend.api(LoyaltyApi::class.java))
        val bus = EventRelay.BehaviorEventRelay<RegistrationState>()
        val join = JoinLoyaltyClubPresenter(JoinLoyaltyClubUseCase(Now, Now, loyalty), parser, bus)
        join.onViewAttached(recorder<LoyaltyClubView>(calls))

        join.joinLoyaltyClub()
        join.joinLoyaltyClub()
        val levels = Calls()
        LoyaltyPresenter(GetLoyaltyStatusUseCase(Now, Now, loyalty), GetLoyaltyLevelsUseCase(Now, Now, loyalty), LoyaltyLevelsMapper())
            .onViewAttached(recorder<ScoreAndPagerView>(levels))

        assertEquals(listOf("showLoading", "hideLoading", "showJoinedInLoyaltyClubMessage", "showLoading", "hideLoading", "showError"), calls.names())
        assertEquals(listOf<Any?>("شما عضو باشگاه هستید"), calls.last("showError"))
        assertEquals(RegistrationState.NOT_REGISTER, bus.toObservable().blockingFirst())
        assertEquals(listOf("showLoading", "hideError", "setScore", "setUpViewPager", "hideLoading"), levels.names())
        val items = levels.last("setUpViewPager")[0] as List<*>
        assertEquals(listOf(LoyaltyLevelStatus.ACTIVE, LoyaltyLevelStatus.LOCKED), items.map { (it as CourseItem).status })
        assertEquals(100, (items[0] as CourseItem).nextLevelMinScore)
    }

    @Test
    fun driverScoreShowsTheRatingAndTheConduct() {
        DriverNpsPresenter(GetDriverRatingUseCase(Now, Now, drivers)).onViewAttached(recorder<NpsView>(calls))
        awaitMain { "setNpsData" in calls.names() }
        assertEquals(listOf("showLoading", "hideLoading", "setNpsData"), calls.names())
        assertEquals(4.7f, (calls.last("setNpsData")[0] as DriverRating).averageScore)

        val features = EnabledFeaturesStore()
        GetEnabledFeaturesUseCase(Now, Now, AppRepository(backend.api(AppApi::class.java), app, Gson()),
            TraversedDistanceRepositoryImpl(backend.api(TraverseDistanceAPI::class.java)), features).execute(null).blockingGet()
        val nps = RemoteDriverNpsRepository(backend.api(NpsApi::class.java))
        val viewModel = DriverNpsViewModel(GetDriverNps(nps, features), NpsConductFetcher(nps), UserRepository(), features, parser,
            DispatcherRegistry.coroutineDispatcherProvider())
        viewModel.observe(owner) {}
        viewModel.getNpsConduct()
        awaitMain { viewModel.currentState.nps is Loaded && viewModel.currentState.conduct is Loaded }

        assertEquals(Loaded(true), viewModel.currentState.isUserConductAvailable)
        assertEquals(86f, (viewModel.currentState.nps as Loaded).data!!.score)
        assertEquals("https://example.org/terms", (viewModel.currentState.conduct as Loaded).data!!.tacUrl)
    }

    @Test
    fun anEarnedBadgeIsShownUntilItIsSeen() {
        val badge = EarnedBadge(EarnedBadge.Icon("https://example.org/b.png", "https://example.org/b-small.png"), "ستاره", "۱۰۰ سفر", true)
        val viewModel = DriverBadgeViewModel(EarnedBadgeReader(Gson()), BadgeSeenMarker(Gson()), DispatcherRegistry.coroutineDispatcherProvider())

        EarnedBadgeWriter(Gson()).setEarnedBadge(badge)
        assertEquals(badge, viewModel.driverEarnedBadge)
        viewModel.markBadgeAsSeen(badge)

        assertNull(viewModel.driverEarnedBadge)
    }

    private val owner = object : LifecycleOwner {
        private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }
}
