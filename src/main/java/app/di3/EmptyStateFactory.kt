package app.di3

import tip.TipNavigator

/**
 * Has no dependencies; scope and params are ignored and each call builds a new TipNavigator.
 */
internal object EmptyStateFactory : (PHB.NZV, KIF.NZV) -> TipNavigator {
    override fun invoke(scope: PHB.NZV, params: KIF.NZV): TipNavigator {
        return TipNavigator()
    }
}
