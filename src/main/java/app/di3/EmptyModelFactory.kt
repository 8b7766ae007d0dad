package app.di3

import app.navigation2.DeepLinkResolver

/**
 * Ignores scope and params; every call creates a fresh DeepLinkResolver.
 */
internal object EmptyModelFactory : (PHB.NZV, KIF.NZV) -> DeepLinkResolver {
    override fun invoke(scope: PHB.NZV, params: KIF.NZV): DeepLinkResolver {
        return DeepLinkResolver()
    }
}
