/*
 * Registers Koin definitions for rating a drive: a new RateDriveUseCase for each request, and a
 * RateDriveViewModel built from two Drive parameters plus resolved dependencies.
 */
package drive.rating

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import taxi.tap30.driver.core.entity.Drive

val rateDriveModule = module {

    factory { RateDriveUseCase(get()) }

    // Both definition parameters are drives
    viewModel { (drive: Drive, secondDrive: Drive) ->
        RateDriveViewModel(
            drive,
            secondDrive,
            get<RateDriveUseCase>(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
