/*
 * Hides a DaltaTia proposal once its review time plus one second has passed. While started, a
 * coroutine collects the store's proposal status flow, and each distinct status cancels the
 * pending timer. An InProgress status is then hidden at once if its deadline is past, or a delayed
 * job is scheduled to hide it later. updateWithStatus starts this for any Online status and stops
 * it otherwise.
 */
package app.driver.rideoverlay

import app.drive2.CoroutineComponent
import dispatchers.DispatcherRegistry
import app.drive.DriveProposalFinisher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import proposal.RideProposalDataStore
import taxi.tap30.driver.core.entity.DriverStatus
import taxi.tap30.driver.core.entity.DaltaTiaStatus

class DaltaTiaGCMicroService(
    private val daltaTiaDataStore: RideProposalDataStore,
    private val driveProposalFinisher: DriveProposalFinisher,
    dispatcher: CoroutineDispatcher = DispatcherRegistry.coroutineDispatcherProvider().bgDispatcher()
) : CoroutineComponent(dispatcher) {

    /**
     * Pending hide timer from the collector; the previous one is cancelled before a new one is
     * assigned, so at most one is waiting.
     */
    private var job: Job? = null

    override fun onStart() {
        launch {
            daltaTiaDataStore
                .proposalStatusFlow
                .distinctUntilChanged()
                .collect { status ->
                    job?.cancel()

                    try {
                        if (status is DaltaTiaStatus.InProgress) {
                            val proposal = status.driveProposal
                            // one second of grace after the review time runs out
                            val timeToFinish =
                                proposal.receivedMillis + proposal.reviewingTime + 1000

                            val currentTime = System.currentTimeMillis()

                            if (timeToFinish <= currentTime) {
                                driveProposalFinisher.hideDaltaTia(proposal)
                            } else {
                                val proposalId = proposal.id

                                job = launch {
                                    delay(timeToFinish - currentTime)
                                    // After the wait, the status is read again, and a different
                                    // proposal that has since taken over is left alone.
                                    val latestStatus = daltaTiaDataStore.getLatestStatus()
                                    if (latestStatus is DaltaTiaStatus.InProgress) {
                                        if (latestStatus.driveProposal.id == proposalId) {
                                            driveProposalFinisher.hideDaltaTia(proposal)
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        // ignored
                    }
                }
        }
    }

    fun updateWithStatus(status: DriverStatus) {
        if (status is DriverStatus.Online) {
            start()
        } else {
            stop()
        }
    }

    override fun onStop() {
    }
}
