/*
 * Registers a Kind.Single definition that answers RideHistorySelector requests with an AppState2
 * built by the lambda.
 */
package app.di3

import org.koin.core.definition.Kind
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Options
import app.ride.navactions.RideHistorySelector
import state.AppState2
import org.koin.core.module.Module

internal object SingleDefinitionModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        val definition = BeanDefinition<RideHistorySelector>(null, null, RideHistorySelector::class)
        // This compiles only because AppState2 is a RideHistorySelector.
        definition.definition = { AppState2() }
        // Uses Kind.Single, unlike the Kind.Factory entries in ServicesModule.
        definition.kind = Kind.Single
        // Both Options flags are passed positionally as false.
        module.declareDefinition(definition, Options(false, false))
    }
}
