/*
 * Remembers the id of the last upcoming drive proposal that was shown, so a proposal is auto-shown
 * only while its id differs from the stored one; both methods use the same int preference key.
 */
package app.drive3

import android.content.Context
import core.prefs.intPref
import taxi.tap30.driver.core.entity.DaltaTia

class UpcomingProposalTracker(
    context: Context
) {

    fun shouldAutoShowUpcomingDriveProposal(daltaTia: DaltaTia): Boolean {
        var lastUpcomingProposalShownId by intPref("LAST_UPCOMING_PROPOSAL_SHOWN")
        return daltaTia.id.id != lastUpcomingProposalShownId
    }

    fun shownUpcomingDriveProposal(daltaTia: DaltaTia) {
        var lastUpcomingProposalShownId by intPref("LAST_UPCOMING_PROPOSAL_SHOWN")
        lastUpcomingProposalShownId = daltaTia.id.id
    }
}
