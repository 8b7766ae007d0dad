/*
 * Koin factory that builds a DrivingStatusCrashHandler from a DriverStatusStore and a
 * DriveProposalFinisher, both looked up in the given scope, in that order.
 */
package app.di3

import app.drive.DriveProposalFinisher
import app.drive.data.DriverStatusStore
import app.driver.crash.DrivingStatusCrashHandler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ComboServiceFactory : (Scope, DefinitionParameters) -> DrivingStatusCrashHandler {
    override fun invoke(scope: Scope, params: DefinitionParameters): DrivingStatusCrashHandler {
        // Each lookup passes null for its two extra arguments. A null result throws
        // IllegalStateException naming the scope, so no handler is built.
        return DrivingStatusCrashHandler(
            scope.get(DriverStatusStore::class, null, null)
                ?: throw IllegalStateException("$scope is not registered - Koin is null"),
            scope.get(DriveProposalFinisher::class, null, null)
                ?: throw IllegalStateException("$scope is not registered - Koin is null")
        )
    }
}
