/*
 * Polls for ride proposals while the driver is waiting for one, and shows any that arrive. onStart
 * subscribes to the waiting-state stream, and each true value starts a ticker that calls the
 * proposal use case on every tick. Each result writes its polling rate back into the repository,
 * which the ticker reads before its next wait. transformLatest cancels the running ticker when a
 * new value arrives. updateWithStatus starts or stops the component from the driver status.
 */
package app.driver.rideoverlay

import android.util.Log
import dispatchers.DispatcherRegistry.coroutineDispatcherProvider
import app.drive.data.DaltaTiaManager
import proposal.RideProposalShower as DaltaTiaShower
import proposal.WaitingForProposalChecker
import app.drive2.CoroutineComponent
import app.factory.GetDriveProposal
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import taxi.tap30.driver.core.entity.DriveProposalResult
import taxi.tap30.driver.core.entity.DriveProposalResult.DriveProposalAvailable
import taxi.tap30.driver.core.entity.DriveProposalResult.NoDriveProposalAvailable
import taxi.tap30.driver.core.entity.DriverStatus
import taxi.tap30.driver.core.entity.DaltaTiaSource

class DriveProposalPollingService(
    private val getDriveProposal: GetDriveProposal,
    private val proposalRepository: DaltaTiaManager,
    private val isWaitingForProposal: WaitingForProposalChecker,
    private val driveProposalStarter: DaltaTiaShower,
    dispatcher: CoroutineDispatcher = coroutineDispatcherProvider().bgDispatcher(),
) : CoroutineComponent(dispatcher) {

    /**
     * Holds the collecting coroutine so that onStart can cancel the previous one before it
     * launches another, which keeps a single collector running.
     */
    private var job: Job? = null

    override fun onStart() {
        job?.cancel()
        job = launch {
            isWaitingForProposal
                .proposalReceptionStream()
                .transformLatest<Boolean, DriveProposalResult> { isStarted ->
                    if (!isStarted) {
                        // Emitting nothing on false leaves polling off until the stream emits true
                        // again.
                        emitAll(emptyFlow())
                        return@transformLatest
                    }
                    emitAll(
                        runCatching {
                            ticker({ proposalRepository.daltaTiaPollingRateMilliseconds })
                                .flatMapMerge {
                                    flow {
                                        val driveProposalResult =
                                            try {
                                                Log.d(
                                                    "DriveProposalPolling",
                                                    "Calling DaltaTiaAPI",
                                                )
                                                getDriveProposal.execute(DaltaTiaSource.POLL)
                                            } catch (exception: Throwable) {
                                                exception.printStackTrace()
                                                NoDriveProposalAvailable(
                                                    proposalRepository.daltaTiaPollingRateMilliseconds,
                                                )
                                            }
                                        emit(driveProposalResult)
                                    }
                                }
                        }.getOrElse {
                            emptyFlow()
                        },
                    )
                }
                .collect {
                    // Every result sets the interval, with or without a proposal. For example, a
                    // result with pollingRateMillis 5000 makes the ticker wait 5000 ms before the
                    // next request.
                    proposalRepository.daltaTiaPollingRateMilliseconds = it.pollingRateMillis
                    when (it) {
                        is DriveProposalAvailable -> {
                            driveProposalStarter.showDaltaTia(it.driveProposal)
                        }

                        is NoDriveProposalAvailable -> {
                            // no-op
                        }
                    }
                }
        }
    }

    fun updateWithStatus(status: DriverStatus) {
        // Online calls start and every other status calls stop; both are inherited from
        // CoroutineComponent.
        if (status is DriverStatus.Online) {
            // Online
            start()
        } else {
            stop()
        }
    }

    override fun onStop() = Unit

    /**
     * Constructs a flow that only loops while this component's scope is active.
     * It emits Unit each time, and reads the interval again before each wait.
     */
    private fun ticker(delayMillis: () -> Long, initialDelayMillis: Long = 0) = flow {
        // With the default of 0, the first request is sent as soon as polling begins.
        delay(initialDelayMillis)
        while (isActive) {
            emit(Unit)
            delay(delayMillis())
        }
    }
}
