package proposal

import kotlinx.coroutines.flow.Flow
import taxi.tap30.driver.core.entity.DaltaTia

/** The proposals still open for the driver to review; null when there is none. */
interface RideProposalRepository {
    fun getRideProposalsFlow(): Flow<DaltaTia?>
}
