package app.di3

import app.drive.DriveProposalFinisher
import app.drive.data.DriverStatusStore
import app.driver.crash.DrivingStatusCrashHandler

internal object ComboServiceFactory : (PHB.NZV, KIF.NZV) -> DrivingStatusCrashHandler {
    override fun invoke(scope: PHB.NZV, params: KIF.NZV): DrivingStatusCrashHandler {
        // DriverStatusStore is resolved first; if it is missing, the exception is thrown before
        // DriveProposalFinisher is looked up.
        return DrivingStatusCrashHandler(
            scope.koin.get(DriverStatusStore::class, null, scope, null)
                ?: throw IllegalStateException("$scope is not registered - Koin is null"),
            scope.koin.get(DriveProposalFinisher::class, null, scope, null)
                ?: throw IllegalStateException("$scope is not registered - Koin is null")
        )
    }
}
