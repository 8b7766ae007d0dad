package app.di3

import org.koin.androidx.viewmodel.dsl.setIsViewModel
import app.adventure.AdventureListViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module

// Declares AdventureListViewModel as a factory definition flagged as a view model.
internal val AdventureListModule: Module.() -> Unit = {
    val definition = BeanDefinition<AdventureListViewModel>(null, null, AdventureListViewModel::class)
    definition.definition = AdventureListViewModelDefinition::invoke
    definition.kind = Kind.Factory
    declareDefinition(definition, Options(false, false))
    definition.setIsViewModel()
}
