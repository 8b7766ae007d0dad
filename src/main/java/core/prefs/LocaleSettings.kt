@file:JvmName("LocaleSettings")

package core.prefs

/** The app's one locale preference. */
fun localePref(): LocalePref = LocalePref.instance
