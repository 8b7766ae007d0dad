/*
 * Registers with Koin the NPS API, its data source, the badge use cases and two view models built
 * from them. Koin resolves definitions lazily, so Retrofit, Gson, UserStore, EnabledFeaturesStore,
 * ThrowableParser and the dispatcher provider must come from another loaded module or lookup
 * fails.
 */
package app.driver2

import app.badge2.BadgeSeenMarker
import app.badge2.EarnedBadgeReader
import app.badge2.EarnedBadgeWriter
import app.badge2.GetDriverNps
import app.badge2.NpsConductFetcher
import com.google.gson.Gson
import app.course.EnabledFeaturesStore
import app.coroutines.CoroutineDispatcherProvider
import app.drive.data.UserStore
import core.errors.ThrowableParser
import app.nps.NpsDataSource
import app.nps.RemoteDriverNpsRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit

fun createNpsModule(): Module {
    return module {
        // As a single, one Retrofit proxy is built and reused by every NpsDataSource lookup.
        single<NpsApi> { get<Retrofit>().create(NpsApi::class.java) }
        single<NpsDataSource> { RemoteDriverNpsRepository(get<NpsApi>()) }
        // Factories build a new instance on every get, but both NPS use cases share the single
        // NpsDataSource.
        factory<GetDriverNps> { GetDriverNps(get<NpsDataSource>(), get<EnabledFeaturesStore>()) }
        factory<NpsConductFetcher> { NpsConductFetcher(get<NpsDataSource>()) }
        factory<EarnedBadgeWriter> { EarnedBadgeWriter(get<Gson>()) }
        factory<EarnedBadgeReader> { EarnedBadgeReader(get<Gson>()) }
        factory<BadgeSeenMarker> { BadgeSeenMarker(get<Gson>()) }
        // Koin's viewModel definition keeps one instance per ViewModelStoreOwner, so it survives
        // configuration changes.
        viewModel<DriverNpsViewModel> {
            DriverNpsViewModel(
                get<GetDriverNps>(),
                get<NpsConductFetcher>(),
                get<UserStore>(),
                get<EnabledFeaturesStore>(),
                get<ThrowableParser>(),
                get<CoroutineDispatcherProvider>()
            )
        }
        viewModel<DriverBadgeViewModel> {
            DriverBadgeViewModel(
                get<EarnedBadgeReader>(),
                get<BadgeSeenMarker>(),
                get<CoroutineDispatcherProvider>()
            )
        }
    }
}
