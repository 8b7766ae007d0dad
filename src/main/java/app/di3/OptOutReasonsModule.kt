package app.di3

import ZLS.setIsViewModel
import app.setting.optout.OptOutReasonsViewModel

// Declares OptOutReasonsViewModel as a factory definition flagged as a view model.
internal val OptOutReasonsModule: UBE.NZV.() -> Unit = {
    val definition = OXI.MRR<OptOutReasonsViewModel>(null, OptOutReasonsViewModel::class)
    definition.definition = OptOutReasonsViewModelDefinition
    definition.kind = OXI.HUI.Factory
    declareDefinition(definition, OXI.YCE_2(false, false))
    definition.setIsViewModel()
}
