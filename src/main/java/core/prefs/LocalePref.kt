package core.prefs

import android.annotation.SuppressLint
import kotlin.reflect.KProperty

/**
 * A preference delegate for the user's preferred locale, shared through [instance].
 * Caches the value after the first read.
 */
class LocalePref : StringPref(null, "locale", "fa") {

    private var cachedLocale: String? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): String {
        // Only the first read hits SharedPreferences, so writes made outside this instance are not
        // seen afterwards.
        if (cachedLocale == null) {
            cachedLocale = super.getValue(thisRef, property)
        }
        return cachedLocale!!
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        super.setValue(thisRef, property, value)
        // Updated after the write so later reads return the new value without touching prefs.
        cachedLocale = value
    }

    object InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        internal val INSTANCE: LocalePref = LocalePref()
    }

    companion object {

        /**
         * Every caller shares this single object and therefore one cache.
         */
        val instance: LocalePref by lazy { InstanceHolder.INSTANCE }
    }
}
