package app.drive

import taxi.tap30.driver.core.entity.DaltaTia

/** Takes a ride proposal off the screen; with no proposal given, every shown proposal. */
interface DriveProposalFinisher {
    fun hideDaltaTia(proposal: DaltaTia? = null)
}
