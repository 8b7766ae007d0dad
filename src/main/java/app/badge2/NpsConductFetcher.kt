package app.badge2

import app.driver2.DriverNps
import app.nps.NpsDataSource

class NpsConductFetcher(val npsRepository: NpsDataSource) {

    /**
     * Forwards to the NPS source unchanged.
     */
    suspend fun getConduct(): DriverNps.Conduct = npsRepository.getNpsConduct()
}
