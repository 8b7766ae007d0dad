package app.di3

import ZLS.setIsViewModel
import app.adventure.AdventureListViewModel

// Declares AdventureListViewModel as a factory definition flagged as a view model.
internal val AdventureListModule: UBE.NZV.() -> Unit = {
    val definition = OXI.MRR<AdventureListViewModel>(null, AdventureListViewModel::class)
    definition.definition = AdventureListViewModelDefinition
    definition.kind = OXI.HUI.Factory
    declareDefinition(definition, OXI.YCE_2(false, false))
    definition.setIsViewModel()
}
