/*
 * Declares three suspending fetches of DriverNps data or its Conduct.
 */
package app.nps

import app.driver2.DriverNps

interface NpsDataSource {
    suspend fun getLegacyDriverNps(): DriverNps

    suspend fun getNps(): DriverNps

    suspend fun getNpsConduct(): DriverNps.Conduct
}
