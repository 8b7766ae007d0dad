package app.di3

import ZLS.setIsViewModel
import app.fullpage.FullPageViewModel

// Declares FullPageViewModel as a factory definition flagged as a view model.
internal val FullPageModule: UBE.NZV.() -> Unit = {
    val definition = OXI.MRR<FullPageViewModel>(null, FullPageViewModel::class)
    definition.definition = FullPageViewModelDefinition
    definition.kind = OXI.HUI.Factory
    declareDefinition(definition, OXI.YCE_2(false, false))
    definition.setIsViewModel()
}
