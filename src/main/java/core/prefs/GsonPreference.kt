package core.prefs

import com.google.gson.Gson
import kotlin.reflect.KProperty

/**
 * An object kept in shared preferences as JSON under one key; reads give the default until a value
 * is stored, and storing null removes it.
 */
class GsonPreference<T : Any>(
    private val gson: Gson,
    prefKey: String,
    private val defaultValue: T?,
    private val type: Class<T>
) : PrefDelegate<T?>(null, prefKey) {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        val json = prefs.getString(prefKey, null) ?: return defaultValue
        return gson.fromJson(json, type)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        if (value == null) {
            prefs.edit().remove(prefKey).apply()
        } else {
            prefs.edit().putString(prefKey, gson.toJson(value)).apply()
        }
    }
}
