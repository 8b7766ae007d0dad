package app.di3

import app.drive.ApplicationStarter

// Declares ApplicationStarter as a factory definition backed by ContextService.
internal val ContextServiceModule: UBE.NZV.() -> Unit = {
    val definition = OXI.MRR<ApplicationStarter>(null, ApplicationStarter::class)
    definition.definition = ContextServiceDefinition
    definition.kind = OXI.HUI.Factory
    declareDefinition(definition, OXI.YCE_2(false, false))
}
