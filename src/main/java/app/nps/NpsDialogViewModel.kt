package app.nps

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import proposal.RideProposalDataStore
import taxi.tap30.driver.core.entity.DaltaTiaStatus

/** Keeps the current ride proposal status in memory; collectors get the latest status first. */
class NpsDialogViewModel : RideProposalDataStore {

    private val status = MutableStateFlow<DaltaTiaStatus>(DaltaTiaStatus.Empty)

    override fun getProposalStatusFlow(): Flow<DaltaTiaStatus> = status

    override fun getLatestStatus(): DaltaTiaStatus = status.value

    override fun updateProposalStatus(status: DaltaTiaStatus) {
        this.status.value = status
    }
}
