/*
 * Decides whether the driver may receive or be shown ride proposals, using a driver status store,
 * a proposal data store and a call-status checker. The one-off checks read the current store
 * values a single time, while proposalReceptionStream recomputes the same answer from their flows.
 * Both paths go through meetsRequirements, and canShowProposal adds two more conditions that the
 * stream does not check.
 */
package app.drive

import app.drive.data.DriverStatusStore
import proposal.RideProposalDataStore as DaltaTiaDataStore
import proposal.WaitingForProposalChecker
import app.usecase2.UserCallStatusChecker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import taxi.tap30.driver.core.entity.DriverStatus
import taxi.tap30.driver.core.entity.DaltaTia
import taxi.tap30.driver.core.entity.DaltaTiaStatus
import taxi.tap30.driver.core.entity.needsRating

class DriverProposalGate(
    private val driverStatusDataStore: DriverStatusStore,
    private val daltaTiaDataStore: DaltaTiaDataStore,
    private val isUserInACall: UserCallStatusChecker,
) : WaitingForProposalChecker {

    /**
     * A null proposal asks the general question, and then a Driving status fails, since forward
     * dispatch needs a proposal to check.
     */
    fun canReceiveProposal(proposal: DaltaTia?): Boolean {
        val loadingOnlineStatus = driverStatusDataStore.isLoadingOnlineStatus
        val offlineDialogDisplayOpen = driverStatusDataStore.isOfflineDialogDisplayOpen
        // Only an Empty latest status passes, so a proposal is refused while another one is still
        // being held.
        val currentProposalEmpty = daltaTiaDataStore.latestStatus is DaltaTiaStatus.Empty
        val surveyOpen = driverStatusDataStore.isSurveyOpen

        return meetsRequirements(
            ProposalRequirements(
                isOfflineDialogOpen = offlineDialogDisplayOpen,
                isLoadingOnlineStatus = loadingOnlineStatus,
                isCurrentProposalEmpty = currentProposalEmpty,
                isSurveyOpen = surveyOpen
            ),
            driverStatus = driverStatusDataStore.onlineStatus,
            proposal = proposal
        )
    }

    /**
     * Passes null, so this returns true only when the driver is Online.Idle and no flag blocks.
     */
    override fun canReceiveProposals(): Boolean {
        return canReceiveProposal(null)
    }

    override fun canShowProposal(daltaTia: DaltaTia): Boolean {
        val onlineStatus = driverStatusDataStore.onlineStatus
        // Checked only while Driving: for example, a forward-dispatched proposal that passes every
        // other check is still refused if the current drive needs rating.
        val needsRating = onlineStatus is DriverStatus.Online.Driving &&
                onlineStatus.currentDriveState.drive.needsRating
        return canReceiveProposal(daltaTia) &&
                !isUserInACall.isUserInACall() &&
                !needsRating
    }

    /**
     * combine emits nothing until each of the five flows has emitted once. distinctUntilChanged
     * drops repeated results, so collectors see only changes. The proposal is always null here, so
     * a Driving status always yields false.
     */
    override fun proposalReceptionStream(): Flow<Boolean> {
        return combine(
            driverStatusDataStore.isLoadingOnlineStatusFlow,
            driverStatusDataStore.isOfflineDialogDisplayOpenFlow,
            daltaTiaDataStore.proposalStatusFlow.map { it is DaltaTiaStatus.Empty },
            driverStatusDataStore.driverStatus,
            driverStatusDataStore.isSurveyOpenFlow
        ) { loadingOnlineStatus, offlineDialogOpen, currentProposalEmpty, driverStatus, surveyOpen ->
            meetsRequirements(
                ProposalRequirements(
                    isOfflineDialogOpen = offlineDialogOpen,
                    isLoadingOnlineStatus = loadingOnlineStatus,
                    isCurrentProposalEmpty = currentProposalEmpty,
                    isSurveyOpen = surveyOpen
                ),
                driverStatus,
                null
            )
        }.distinctUntilChanged()
    }

    /**
     * Trace: Idle, current proposal Empty and every other flag false gives true. Driving with a
     * proposal whose isForwardlyDispatched is true gives true, while Driving with a null proposal
     * gives false. Any other status gives false.
     */
    fun meetsRequirements(
        requirements: ProposalRequirements,
        driverStatus: DriverStatus,
        proposal: DaltaTia?,
    ): Boolean {
        return requirements.isCurrentProposalEmpty &&
                !requirements.isOfflineDialogOpen &&
                !requirements.isLoadingOnlineStatus &&
                (driverStatus is DriverStatus.Online.Idle ||
                        (driverStatus is DriverStatus.Online.Driving &&
                                proposal != null &&
                                proposal.isForwardlyDispatched)) &&
                !requirements.isSurveyOpen
    }

    /**
     * isCurrentProposalEmpty must be true; each of the other three fields blocks a proposal when
     * true.
     */
    data class ProposalRequirements(

        val isOfflineDialogOpen: Boolean,
        val isLoadingOnlineStatus: Boolean,
        val isCurrentProposalEmpty: Boolean,
        val isSurveyOpen: Boolean,
    )
}
