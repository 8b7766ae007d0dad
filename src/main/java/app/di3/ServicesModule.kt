package app.di3

import OXI.HUI
import OXI.MRR
import OXI.YCE_2
import ZLS.setIsViewModel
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

internal object ServicesModule : (UBE.NZV) -> Unit {
    override fun invoke(module: UBE.NZV) {
        val authenticationCheckerDefinition = MRR<AuthenticationChecker>(null, AuthenticationChecker::class)
        // AccountManager2 is resolved only when this definition runs, not while the module is
        // declared.
        authenticationCheckerDefinition.definition = {
            val accountManager = koin.get(AccountManager2::class, null, this, null)
                ?: throw IllegalStateException("$this is not registered - Koin is null")
            AuthenticationChecker(accountManager)
        }
        // With HUI.Factory kind, the lambda above runs again for each request.
        authenticationCheckerDefinition.kind = HUI.Factory
        module.declareDefinition(authenticationCheckerDefinition, YCE_2(override = false))

        val updateDeviceInfoDefinition = MRR<UpdateDeviceInfoUseCase>(null, UpdateDeviceInfoUseCase::class)
        // The repository is resolved before DeviceInfoStore, so a missing repository throws before
        // the store lookup.
        updateDeviceInfoDefinition.definition = {
            val repository = koin.get(AppStateRepository::class, null, this, null)
                ?: throw IllegalStateException("$this is not registered - Koin is null")
            val deviceInfoStore = koin.get(DeviceInfoStore::class, null, this, null)
                ?: throw IllegalStateException("$this is not registered - Koin is null")
            UpdateDeviceInfoUseCase(repository, deviceInfoStore)
        }
        updateDeviceInfoDefinition.kind = HUI.Factory
        module.declareDefinition(updateDeviceInfoDefinition, YCE_2(override = false))

        // MainViewModel needs the AuthenticationChecker declared at the top of this module.
        val definition = MRR<MainViewModel>(null, MainViewModel::class)
        definition.definition = {
            MainViewModel(
                koin.get(CoroutineDispatcherProvider::class, null, this, null)
                    ?: throw IllegalStateException("$this is not registered - Koin is null"),
                koin.get(AuthenticationChecker::class, null, this, null)
                    ?: throw IllegalStateException("$this is not registered - Koin is null"),
                koin.get(CacheStore::class, null, this, null)
                    ?: throw IllegalStateException("$this is not registered - Koin is null"),
                koin.get(RideProposalRepository::class, null, this, null)
                    ?: throw IllegalStateException("$this is not registered - Koin is null"),
                koin.get(DriverStatusStore::class, null, this, null)
                    ?: throw IllegalStateException("$this is not registered - Koin is null")
            )
        }
        definition.kind = HUI.Factory
        // Every declaration here passes override = false to YCE_2.
        module.declareDefinition(definition, YCE_2(override = false))
        // setIsViewModel is called on the same definition object after it has been passed to
        // declareDefinition.
        definition.setIsViewModel()
    }
}
