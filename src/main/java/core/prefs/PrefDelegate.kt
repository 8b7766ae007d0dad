/*
 * Base for property delegates that store values in SharedPreferences; subclasses implement
 * getValue and setValue using prefs. PrefDelegate.init must run before prefs is first read, or
 * that read throws IllegalStateException.
 */
package core.prefs

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import kotlin.reflect.KProperty

abstract class PrefDelegate<T>(val prefName: String?, val prefKey: String) {

    /**
     * Lazy, so the file is chosen once on first use: a null prefName means the default preferences
     * file, and later init calls do not change it.
     */
    val prefs: SharedPreferences by lazy {
        if (appContext == null) error("Context was not initialized. Call PrefDelegate.init(context) before using it")
        if (prefName != null) appContext!!.getSharedPreferences(prefName, Context.MODE_PRIVATE)
        else PreferenceManager.getDefaultSharedPreferences(appContext!!)
    }

    abstract operator fun getValue(thisRef: Any?, property: KProperty<*>): T

    abstract operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T)

    companion object {

        @SuppressLint("StaticFieldLeak")
        private var appContext: Context? = null

        fun init(context: Context) {
            appContext = context
        }
    }
}
