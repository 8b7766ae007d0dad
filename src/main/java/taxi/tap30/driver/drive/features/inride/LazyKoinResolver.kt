package taxi.tap30.driver.drive.features.inride

import OMY.NZV
import app.drive.data.AppStateRepository

// Resolves the dependency from the container, using its default scope when none is given.
class LazyKoinResolver(
    private val container: NZV, private val qualifier: KLU.NZV?, private val scope: PHB.NZV?,
    private val parameters: () -> Any?
) : () -> Any {
    /**
     * The type is fixed to AppStateRepository. The lookup runs on every call, not at construction.
     */
    override fun invoke(): Any = container.get(
        AppStateRepository::class, qualifier, scope ?: container.defaultScope, parameters
    )
}
