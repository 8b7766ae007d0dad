package app.di3

import app.drive.ApplicationStarter
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module

// Declares ApplicationStarter as a factory definition backed by ContextService.
internal val ContextServiceModule: Module.() -> Unit = {
    val definition = BeanDefinition<ApplicationStarter>(null, null, ApplicationStarter::class)
    definition.definition = ContextServiceDefinition::invoke
    definition.kind = Kind.Factory
    declareDefinition(definition, Options(false, false))
}
