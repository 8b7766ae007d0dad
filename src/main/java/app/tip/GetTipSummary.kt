package app.tip

import app.drive.data.TipSummaryService
import taxi.tap30.driver.core.entity.TipSummary

class GetTipSummary(val tipRepository: TipSummaryService) {

    /**
     * The service's result is passed on untouched.
     */
    suspend fun execute(): TipSummary = tipRepository.getTipSummary()
}
