package taxi.tap30.driver.drive.features.inride

import OMY.NZV
import app.drive.data.DeveloperSettingsStore

// Resolves the dependency from the container, using its default scope when none is given.
class LazyKoinResolverSettings(
    private val container: NZV, private val qualifier: KLU.NZV?, private val scope: PHB.NZV?,
    private val parameters: () -> Any?
) : () -> Any {
    /**
     * The type is fixed to DeveloperSettingsStore. The lookup runs on every call, not at
     * construction.
     */
    override fun invoke(): Any = container.get(
        DeveloperSettingsStore::class, qualifier, scope ?: container.defaultScope, parameters
    )
}
