/*
 * Finalizable proposal state whose status Resource carries Unit, with no payload.
 */
package app.proposal.state

import app.paging.Resource

data class RejectedProposal(
    override val finalizationStatus: Resource<Unit>
) : FinalizableProposal(finalizationStatus)
