package app.injection2

import app.ride.navactions.TipNavigator
import org.koin.core.Koin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Gets the [TipNavigator] instance from Koin, falling back to the default scope.
 */
internal class KoinScopeGetProvider(
	private val container: Koin,
	private val qualifier: Qualifier?,
	private val scope: Scope?,
	private val parameters: ParametersDefinition?
) : Function0<Any> {
	/**
	 * Returns Any, so callers cast to TipNavigator; a null scope resolves from Koin's default
	 * scope.
	 */
	override fun invoke(): Any = (this.scope ?: container.rootScope).get(
		TipNavigator::class,
		qualifier,
		parameters
	)
}
