/*
 * Fetches the tip summary by suspending on the tip API and returning the response's data.
 */
package app.repository

import app.drive.data.TipSummaryService
import taxi.tap30.api.TipApi
import taxi.tap30.driver.core.entity.TipSummary

class TipRepositoryImp(private val api: TipApi) : TipSummaryService {
    override suspend fun getTipSummary(): TipSummary {
        return api.getTipStatus().data
    }
}
