package app.di3

import org.koin.androidx.viewmodel.dsl.setIsViewModel
import app.setting.optout.OptOutReasonsViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module

// Declares OptOutReasonsViewModel as a factory definition flagged as a view model.
internal val OptOutReasonsModule: Module.() -> Unit = {
    val definition = BeanDefinition<OptOutReasonsViewModel>(null, null, OptOutReasonsViewModel::class)
    definition.definition = OptOutReasonsViewModelDefinition::invoke
    definition.kind = Kind.Factory
    declareDefinition(definition, Options(false, false))
    definition.setIsViewModel()
}
