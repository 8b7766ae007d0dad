package app.di3

import OXI.HUI
import OXI.MRR
import OXI.YCE_2
import app.ride.navactions.RideHistorySelector
import state.AppState2

internal object SingleDefinitionModule : (UBE.NZV) -> Unit {
    override fun invoke(module: UBE.NZV) {
        val definition = MRR<RideHistorySelector>(null, RideHistorySelector::class)
        // Requests for RideHistorySelector get an AppState2 here, so AppState2 must stay a
        // RideHistorySelector.
        definition.definition = { AppState2() }
        // Uses HUI.Single, unlike the HUI.Factory entries in ServicesModule.
        definition.kind = HUI.Single
        module.declareDefinition(definition, YCE_2(false, false))
    }
}
