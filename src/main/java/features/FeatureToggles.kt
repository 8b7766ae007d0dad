package features

import feature.plugin.Enablable

/** The features this build turns on. */
enum class FeatureToggles(private val enabled: Boolean) : Enablable {
    Ticketing(true),
    FaqNavigationFeature(true);

    override fun isEnable(): Boolean = enabled
}
