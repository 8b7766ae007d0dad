/*
 * Resolves a TipViewModel through Koin for a fragment, as a zero-argument factory whose lookup
 * runs only when it is invoked.
 */
package app.injection2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelParameters
import org.koin.androidx.viewmodel.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import tip.TipViewModel

/**
 * Provides the [TipViewModel] instance from Koin for the given fragment.
 */
internal class TipViewModelProvider(
	private val fragment: Fragment,
	private val qualifier: Qualifier?,
	private val scope: Scope?,
	private val ownerProducer: (() -> ViewModelStoreOwner)?,
	private val parameters: ParametersDefinition?
) : Function0<ViewModel> {
	override fun invoke(): ViewModel {
		// The Koin container comes from the fragment and is fetched again on each call.
		val koin = fragment.getKoin()
		// A null scope falls back to Koin's root scope; the fragment, qualifier, owner producer
		// and parameters go to Koin unchanged.
		return (scope ?: koin.rootScope).getViewModel(
			ViewModelParameters(
				TipViewModel::class,
				fragment,
				qualifier,
				ownerProducer,
				parameters,
			)
		)
	}
}
