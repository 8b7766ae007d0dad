/*
 * Proposal state that carries a DaltaTia value and no finalization status.
 */
package app.proposal.state

import taxi.tap30.driver.core.entity.DaltaTia

data class PendingProposal(
    val daltaTia: DaltaTia
) : ProposalState()
