package taxi.tap30.driver.core.entity

/**
 * The answer of one proposal poll; each carries the polling rate the server asks for next.
 */
sealed class DriveProposalResult {
    abstract val pollingRateMillis: Long

    data class DriveProposalAvailable(
        val driveProposal: DaltaTia,
        override val pollingRateMillis: Long
    ) : DriveProposalResult()

    data class NoDriveProposalAvailable(override val pollingRateMillis: Long) : DriveProposalResult()
}
