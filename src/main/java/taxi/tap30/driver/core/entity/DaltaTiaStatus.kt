/*
 * Proposal state: none, one in progress, or one being accepted.
 */
package taxi.tap30.driver.core.entity

sealed class DaltaTiaStatus {
    object Empty : DaltaTiaStatus()

    data class InProgress(val driveProposal: DaltaTia) : DaltaTiaStatus()

    data class Accepting(val driveProposal: DaltaTia) : DaltaTiaStatus()
}
