package app.di3

import org.koin.androidx.viewmodel.dsl.setIsViewModel
import app.fullpage.FullPageViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module

// Declares FullPageViewModel as a factory definition flagged as a view model.
internal val FullPageModule: Module.() -> Unit = {
    val definition = BeanDefinition<FullPageViewModel>(null, null, FullPageViewModel::class)
    definition.definition = FullPageViewModelDefinition::invoke
    definition.kind = Kind.Factory
    declareDefinition(definition, Options(false, false))
    definition.setIsViewModel()
}
