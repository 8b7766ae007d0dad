package taxi.tap30.driver.core.entity

sealed class DriveProposalResult {
    data class DriveProposalAvailable(val daltaTia: DaltaTia, val pollingInterval: Long) : DriveProposalResult()

    data class NoDriveProposalAvailable(val pollingInterval: Long) : DriveProposalResult()
}
