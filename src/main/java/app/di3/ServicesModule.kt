/*
 * Registers three Kind.Factory definitions on a Koin module: AuthenticationChecker,
 * UpdateDeviceInfoUseCase and MainViewModel, with the last also flagged as a ViewModel. Each
 * definition lambda is only stored when invoke runs and resolves its dependencies when an instance
 * is requested, so those dependencies need to be registered only by the time of that request.
 * MainViewModel consumes the AuthenticationChecker declared at the top of this module. Any null
 * dependency lookup surfaces as an IllegalStateException thrown from inside the lambda, not from
 * invoke.
 */
package app.di3

import org.koin.core.definition.Kind
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Options
import org.koin.androidx.viewmodel.dsl.setIsViewModel
import app.account.AccountManager2
import app.bus.CacheStore
import app.drive.data.AppStateRepository
import app.drive.data.DeviceInfoStore
import app.drive.data.DriverStatusStore
import app.usecase.AuthenticationChecker
import app.usecase3.UpdateDeviceInfoUseCase
import app.coroutines.CoroutineDispatcherProvider
import driver.main.MainViewModel
import proposal.RideProposalRepository
import org.koin.core.module.Module

internal object ServicesModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        val authenticationCheckerDefinition = BeanDefinition<AuthenticationChecker>(null, null, AuthenticationChecker::class)
        // AccountManager2 is resolved on each request and becomes the checker's only constructor
        // argument.
        authenticationCheckerDefinition.definition = {
            val accountManager = get<AccountManager2>(AccountManager2::class, null, null)
                ?: throw IllegalStateException("$this is not registered - Koin is null")
            AuthenticationChecker(accountManager)
        }
        // With Kind.Factory kind, the lambda above runs again for each request.
        authenticationCheckerDefinition.kind = Kind.Factory
        module.declareDefinition(authenticationCheckerDefinition, Options(override = false))

        val updateDeviceInfoDefinition = BeanDefinition<UpdateDeviceInfoUseCase>(null, null, UpdateDeviceInfoUseCase::class)
        // AppStateRepository is resolved before DeviceInfoStore. A null for either throws before
        // the use case is constructed.
        updateDeviceInfoDefinition.definition = {
            val repository = get<AppStateRepository>(AppStateRepository::class, null, null)
                ?: throw IllegalStateException("$this is not registered - Koin is null")
            val deviceInfoStore = get<DeviceInfoStore>(DeviceInfoStore::class, null, null)
                ?: throw IllegalStateException("$this is not registered - Koin is null")
            UpdateDeviceInfoUseCase(repository, deviceInfoStore)
        }
        updateDeviceInfoDefinition.kind = Kind.Factory
        module.declareDefinition(updateDeviceInfoDefinition, Options(override = false))

        val definition = BeanDefinition<MainViewModel>(null, null, MainViewModel::class)
        // Five dependencies are resolved in constructor order: CoroutineDispatcherProvider,
        // AuthenticationChecker (from the first definition above), CacheStore,
        // RideProposalRepository and DriverStatusStore. The first null lookup stops construction.
        definition.definition = {
            MainViewModel(
                get(CoroutineDispatcherProvider::class, null, null)
                    ?: throw IllegalStateException("$this is not registered - Koin is null"),
                get(AuthenticationChecker::class, null, null)
                    ?: throw IllegalStateException("$this is not registered - Koin is null"),
                get(CacheStore::class, null, null)
                    ?: throw IllegalStateException("$this is not registered - Koin is null"),
                get(RideProposalRepository::class, null, null)
                    ?: throw IllegalStateException("$this is not registered - Koin is null"),
                get(DriverStatusStore::class, null, null)
                    ?: throw IllegalStateException("$this is not registered - Koin is null")
            )
        }
        definition.kind = Kind.Factory
        // Every declaration here passes override = false to Options.
        module.declareDefinition(definition, Options(override = false))
        // This runs after declareDefinition on the same definition object and marks MainViewModel
        // as a ViewModel definition for the androidx Koin integration.
        definition.setIsViewModel()
    }
}
