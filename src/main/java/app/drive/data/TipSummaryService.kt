/*
 * Declares one suspending call that yields a TipSummary.
 */
package app.drive.data

import taxi.tap30.driver.core.entity.TipSummary

interface TipSummaryService {
    suspend fun getTipSummary(): TipSummary
}
