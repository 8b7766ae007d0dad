/*
 * Base for proposal states that carry a finalization status as a Resource.
 */
package app.proposal.state

import app.paging.Resource

sealed class FinalizableProposal(
    open val finalizationStatus: Resource<*>
) : ProposalState()
