/*
 * Gets NPS data from NpsApi and returns the data part of each response. The legacy call maps the
 * driver rating into a DriverNps. The other calls return the data as it is.
 */
package app.nps

import app.driver2.DriverNps
import app.driver2.NpsApi
import app.driver2.NpsMappersKt

class RemoteDriverNpsRepository(
    private val api: NpsApi
) : NpsDataSource {


    override suspend fun getLegacyDriverNps(): DriverNps {
        val result = api.getLegacyDriverNps()
        return NpsMappersKt.toDriveNps(result.data.driverRating)
    }

    override suspend fun getNps(): DriverNps {
        val result = api.getNps()
        return result.data.nps
    }

    override suspend fun getNpsConduct(): DriverNps.Conduct {
        val result = api.getNpsConduct()
        return result.data
    }

}
