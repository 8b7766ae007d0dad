package proposal

import taxi.tap30.driver.core.entity.DaltaTia

/** Brings a newly received ride proposal in front of the driver. */
interface RideProposalShower {
    suspend fun showDaltaTia(newDaltaTia: DaltaTia)
}
