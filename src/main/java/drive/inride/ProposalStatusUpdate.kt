/*
 * Builds a state reducer that replaces only proposalStatus and leaves every other field of the
 * state unchanged.
 */
package drive.inride

import taxi.tap30.driver.core.entity.DaltaTiaStatus

class ProposalStatusUpdate(
    private val status: DaltaTiaStatus
) : (DriveViewModel.State) -> DriveViewModel.State {
    override fun invoke(state: DriveViewModel.State): DriveViewModel.State {
        return state.copy(proposalStatus = status)
    }
}
