package app.di3

import app.injection.AppWorkerFactory
import kotlin.jvm.functions.Function2

/**
 * Ignores both arguments, so every call constructs a new AppWorkerFactory.
 */
internal object AppWorkerFactoryDefinition : Function2<PHB.NZV, KIF.NZV, AppWorkerFactory> {

    override fun invoke(
        scope: PHB.NZV,
        definitionParameters: KIF.NZV,
    ): AppWorkerFactory = AppWorkerFactory()
}
