package app.di3

import app.coroutines.CoroutineDispatcherProvider
import dispatchers.DispatcherRegistry
import kotlin.jvm.functions.Function2

/**
 * Ignores scope and parameters and returns whatever
 * DispatcherRegistry.coroutineDispatcherProvider() yields on each call.
 */
internal object CoroutineDispatcherDefinition : Function2<PHB.NZV, KIF.NZV, CoroutineDispatcherProvider> {

    override fun invoke(
        scope: PHB.NZV,
        definitionParameters: KIF.NZV,
    ): CoroutineDispatcherProvider = DispatcherRegistry.coroutineDispatcherProvider()
}
