/*
 * Chooses which NPS record to read: the current NPS when the enabled-features snapshot has
 * userConduct enabled, otherwise the legacy driver NPS.
 */
package app.badge2

import app.course.EnabledFeaturesStore
import app.driver2.DriverNps
import app.nps.NpsDataSource

class GetDriverNps(
    private val npsRepository: NpsDataSource,
    private val availableFeaturesDataStore: EnabledFeaturesStore
) {

    suspend fun getNps(): DriverNps {
        // Waits on the feature store's single result before choosing.
        return if (availableFeaturesDataStore.get().blockingGet().userConduct.enabled)
            npsRepository.getNps()
        else npsRepository.getLegacyDriverNps()
    }
}
