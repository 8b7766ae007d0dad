package taxi.tap30.driver.drive.features.inride

import org.koin.core.Koin
import app.drive.data.DeveloperSettingsStore
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

// Resolves the dependency from the container, using its default scope when none is given.
class LazyKoinResolverSettings(
    private val container: Koin, private val qualifier: Qualifier?, private val scope: Scope?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    /**
     * The type is fixed to DeveloperSettingsStore. The lookup runs on every call, not at
     * construction.
     */
    override fun invoke(): Any = (scope ?: container.rootScope).get(
        DeveloperSettingsStore::class, qualifier, parameters
    )
}
