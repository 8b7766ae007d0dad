package features

import feature.plugin.Enablable
import java.util.Properties

/**
 * The features this build turns on: each is the build's setting `features.<name>` (a Maven property, today's
 * value `true` unless the build is given another, written into features.properties), as a flavour's build values
 * would be; a system property of that name, set before the app reads it, overrides the build's value.
 */
enum class FeatureToggles : Enablable {
    Ticketing,
    FaqNavigationFeature;

    override fun isEnable(): Boolean = (System.getProperty("features.$name") ?: build.getProperty(name, "true")).toBoolean()

    private companion object {
        val build = Properties().apply { FeatureToggles::class.java.getResourceAsStream("/features.properties")?.use { load(it) } }
    }
}
