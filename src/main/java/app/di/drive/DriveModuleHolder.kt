/*
 * Declares a Koin module that tells the dependency container how to build the drive feature's view
 * models, use cases, notifiers and sound player. Each get() is resolved by type from the container
 * when the object is requested, so every constructor argument must have a definition in some
 * loaded module. Factory entries give a new object on each request, the single entry one shared
 * object, and viewModel entries tie instances to an Android ViewModel lifecycle.
 */
package app.di.drive

import app.drive.cancel.CancelDriveViewModel
import app.drive.guidance.RideGuidanceViewModel
import app.drive3.DriveRoutingChangeNotifier
import app.drive3.CancelDriveInteractor
import app.drive3.CancelDriveRideUseCase
import app.drive3.DriveChangeNotifier
import app.drive.data.DriverSoundPlayer
import app.drive3.UpcomingDriveStore
import app.drive3.UpcomingProposalTracker
import app.drive3.UpdateDriveRideStatusUseCase
import app.navigation4.UpcomingDriveViewModel
import app.repository.AlertSoundPlayer
import app.ride.SosAdditionalInfoBuilder
import app.route2.RouteViewModel
import drive.inride.DriveViewModel
import drive.reroute.DriveRoutingChangedViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import taxi.tap30.driver.core.entity.Drive

val driveModule = module {
    factory { CancelDriveInteractor(get()) }

    // The Drive comes from parameters the caller passes at injection; the other three arguments
    // are resolved by type.
    viewModel { (drive: Drive) ->
        CancelDriveViewModel(
            drive,
            get(),
            get(),
            get()
        )
    }

    viewModel {
        RideGuidanceViewModel(
            get(),
            get(),
            get()
        )
    }
    viewModel { RouteViewModel(get()) }
    factory { UpdateDriveRideStatusUseCase(get(), get()) }
    factory { CancelDriveRideUseCase(get()) }
    factory { SosAdditionalInfoBuilder(get(), get()) }

    // Bound to the interface type, so requests for DriveRoutingChangeNotifier get a fresh
    // DriveChangeNotifier, separate from any made by the next entry.
    factory<DriveRoutingChangeNotifier> { DriveChangeNotifier() }
    // The drive screen also asks for it by its class, for the forwardly dispatched drives.
    factory { DriveChangeNotifier() }
    factory { UpcomingProposalTracker(get()) }
    factory { UpcomingDriveStore() }

    viewModel {
        UpcomingDriveViewModel(
            get()
        )
    }
    // One shared instance serves every request for DriverSoundPlayer.
    single<DriverSoundPlayer> { AlertSoundPlayer(get(), get(), get(), get()) }

    // Callers must pass two Drive parameters in this order: the first fills the tenth constructor
    // argument and the second the eleventh.
    viewModel { (drive: Drive, secondDrive: Drive) ->
        DriveViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            drive,
            secondDrive,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    // The caller supplies the Drive as an injection parameter.
    viewModel { (drive: Drive) -> DriveRoutingChangedViewModel(get(), drive) }
}
