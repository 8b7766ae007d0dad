/*
 * Sealed root of proposal states, so a when over them can be exhaustive.
 */
package app.proposal.state

sealed class ProposalState
