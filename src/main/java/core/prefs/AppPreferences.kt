/*
 * Builds the shared-preferences delegates. The object's @JvmStatic factories serve Java callers,
 * and @JvmOverloads gives Java the variants that leave out default arguments. The top-level
 * functions forward to them, so Kotlin can call them without the AppPreferences qualifier. Only
 * the booleanPref overload that takes prefName chooses a preferences file; every other factory
 * reaches a null pref name.
 */
package core.prefs

import com.google.gson.Gson

/**
 * Makes the preference delegates; a null pref name means the app's default preferences file.
 */
object AppPreferences {

    @JvmStatic
    @JvmOverloads
    fun stringPref(key: String, default: String? = null): StringPref = StringPref(null, key, default)

    @JvmStatic
    @JvmOverloads
    fun intPref(key: String, default: Int = 0): IntPreference = IntPreference(null, key, default)

    @JvmStatic
    @JvmOverloads
    fun longPref(key: String, default: Long = 0L): LongPreference = LongPreference(null, key, default)

    @JvmStatic
    @JvmOverloads
    fun booleanPref(key: String, default: Boolean = false): BooleanPreference = BooleanPreference(null, key, default)

    @JvmStatic
    fun booleanPref(prefName: String, key: String, default: Boolean): BooleanPreference =
        BooleanPreference(prefName, key, default)

    @JvmStatic
    fun <T : Any> serializablePref(key: String, default: T? = null, gson: Gson, clazz: Class<T>): GsonPreference<T> =
        GsonPreference(gson, key, default, clazz)
}

fun stringPref(key: String, default: String? = null): StringPref = AppPreferences.stringPref(key, default)

fun intPref(key: String, default: Int = 0): IntPreference = AppPreferences.intPref(key, default)

fun longPref(key: String, default: Long = 0L): LongPreference = AppPreferences.longPref(key, default)

fun booleanPref(key: String, default: Boolean = false): BooleanPreference = AppPreferences.booleanPref(key, default)

/**
 * This wrapper keeps prefName first, as the object's overload does, so the two booleanPref
 * wrappers differ in arity.
 */
fun booleanPref(prefName: String, key: String, default: Boolean): BooleanPreference =
    AppPreferences.booleanPref(prefName, key, default)
