/*
 * Accepts a proposal and moves the driver into the resulting active drive. The proposal status
 * goes to Accepting, the accept call runs, then the active drive is fetched with retries. On
 * success the driver becomes Driving, and the proposal status is reset to Empty before returning
 * or throwing.
 */
package app.drive

import app.drive.data.DriverStatusStore
import app.drive.data.DaltaTiaManager
import app.json.isHttpLogicalError
import proposal.RideProposalDataStore as DaltaTiaDataStore
import kotlinx.coroutines.delay
import taxi.tap30.driver.core.entity.CurrentDriveState
import taxi.tap30.driver.core.entity.DriverStatus
import taxi.tap30.driver.core.entity.DaltaTia
import taxi.tap30.driver.core.entity.DaltaTiaStatus

class SendDaltaTiaAccept(
    private val getActiveDrive: CurrentDriveStateUseCase,
    private val driveProposalRepository: DaltaTiaManager,
    private val driverStatusDataStore: DriverStatusStore,
    private val daltaTiaDataStore: DaltaTiaDataStore
) {
    suspend fun acceptDaltaTia(daltaTia: DaltaTia): CurrentDriveState {
        daltaTiaDataStore.updateProposalStatus(DaltaTiaStatus.Accepting(daltaTia))

        val acceptResult = runCatching {
            driveProposalRepository.daltaTiaAccepted(daltaTia)
        }
        val acceptException = acceptResult.exceptionOrNull()
        // A logical HTTP error from the accept call ends the flow; any other accept failure, like
        // a successful accept, still goes on to fetch the active drive.
        var result: Result<CurrentDriveState> = if (
            acceptException?.isHttpLogicalError() == true
        ) {
            Result.failure(acceptException)
        } else {
            runCatching { getActiveDriveForcefully() }
        }
        // If both steps fail, the accept error is thrown rather than the fetch error.
        if (acceptResult.isFailure && result.isFailure) {
            result = Result.failure(acceptResult.exceptionOrNull()!!)
        }

        result.onSuccess { currentDrive ->
            driverStatusDataStore.updateStatus(
                DriverStatus.Online.Driving(
                    currentDrive
                )
            )
        }

        daltaTiaDataStore.updateProposalStatus(DaltaTiaStatus.Empty)
        return result.getOrThrow()
    }

    private suspend fun getActiveDriveForcefully(): CurrentDriveState {
        val activeDrive = runCatching { getActiveDrive.execute(Unit) }
        return activeDrive.getOrElse {
            // Logical HTTP errors stop the retries and surface through the caller's runCatching;
            // any other failure retries after one second with no limit on attempts.
            if (it.isHttpLogicalError()) throw it

            // Retry after a short delay until the active drive is fetched or a logical HTTP error occurs.
            it.printStackTrace()
            delay(1000)
            getActiveDriveForcefully()
        }
    }
}
