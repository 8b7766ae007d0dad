/*
 * Switches a context's resources to a requested language and wraps it. wrap reads the current
 * locale from the locale list on API 24+ or the single locale field below. Only when the requested
 * language is non-empty and differs from it does wrap set the JVM default, write the new locale
 * into the configuration and push that into the resources. Either way it returns a wrapper around
 * the same context.
 */
package app.locale

import android.annotation.TargetApi
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Build
import java.util.Locale

/**
 * Context wrapper that switches the base context's resources to a given language.
 */
internal class LocaleContextWrapper(base: Context) : ContextWrapper(base) {

    companion object {
        private fun getLegacyLocale(configuration: Configuration): Locale {
            return configuration.locale
        }

        @TargetApi(Build.VERSION_CODES.N)
        private fun getLocaleFromList(configuration: Configuration): Locale {
            return configuration.locales[0]
        }


        @TargetApi(Build.VERSION_CODES.N)
        private fun setSystemLocale(config: Configuration, locale: Locale) {
            config.setLocale(locale)
        }

        private fun setLegacyLocale(configuration: Configuration, locale: Locale) {
            configuration.locale = locale
        }

        fun wrap(context: Context, language: String): ContextWrapper {
            val resources = context.resources
            val configuration = resources.configuration

            val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                getLocaleFromList(configuration)
            } else getLegacyLocale(configuration)

            // Example: with a current locale of "en", language "fa" triggers the switch, while
            // "en" leaves everything untouched.
            if (language != "" && locale.language != language) {
                val locale2 = Locale(language)
                // This changes the process-wide default locale, not only these resources.
                Locale.setDefault(locale2)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    setLegacyLocale(configuration, locale2)
                } else {
                    setLegacyLocale(configuration, locale2)
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    context.resources.updateConfiguration(
                            configuration,
                            context.resources.displayMetrics
                    )
                } else {
                    context.resources.updateConfiguration(
                            configuration,
                            context.resources.displayMetrics
                    )
                }
            }

            // The configuration was changed on the passed context's resources, so the wrapper adds
            // nothing beyond wrapping.
            return LocaleContextWrapper(context)
        }
    }

}
