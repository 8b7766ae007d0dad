/*
 * Shows an incoming ride proposal and then acknowledges it. showDaltaTia returns early unless the
 * WaitingForProposalChecker allows the proposal. It then marks the proposal InProgress in the data
 * store before choosing how to show it. Forwardly dispatched proposals get a notification; all
 * others bring up the application. The acknowledgement is sent last, and a failure there is only
 * printed, not passed to the caller.
 */
package app.driver

import app.drive.ApplicationStarter
import app.drive.DaltaTiaAckSender
import app.drive.DaltaTiaNotifier
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import proposal.RideProposalDataStore
import proposal.RideProposalShower
import proposal.WaitingForProposalChecker
import taxi.tap30.driver.core.entity.DaltaTia
import taxi.tap30.driver.core.entity.DaltaTiaStatus

class DaltaTiaDisplayer(private val daltaTiaDataStore: RideProposalDataStore,
                            private val isWaitingForProposal: WaitingForProposalChecker,
                            private val driveProposalNotificationHandler: DaltaTiaNotifier,
                            private val driveProposalApplicationStarter: ApplicationStarter,
                            private val sendDaltaTiaAck: DaltaTiaAckSender) : RideProposalShower {


    override suspend fun showDaltaTia(newDaltaTia: DaltaTia) {
        if (!isWaitingForProposal.canShowProposal(newDaltaTia)) {
            return
        }
        // The status is stored before anything is shown, so the store already reports InProgress
        // when the notification or screen appears.
        daltaTiaDataStore.updateProposalStatus(DaltaTiaStatus.InProgress(newDaltaTia))
        if (newDaltaTia.isForwardlyDispatched)
            driveProposalNotificationHandler.showNotification(newDaltaTia)
        else
            driveProposalApplicationStarter.startApplicationForProposal(newDaltaTia)
        // sendAck gets the continuation directly; its return value is either the result or a
        // signal to suspend until sendAck resumes the continuation.
        runCatching { suspendCoroutineUninterceptedOrReturn<Unit> { sendDaltaTiaAck.sendAck(newDaltaTia, it) } }
            .onFailure { it.printStackTrace() }
    }

}
