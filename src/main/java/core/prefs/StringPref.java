package core.prefs;

import kotlin.reflect.KProperty;

/**
 * A String kept in shared preferences under one key; reads give the default until a value is stored.
 */
public class StringPref extends PrefDelegate<String> {
    private final String defaultValue;

    public StringPref(String prefName, String prefKey, String defaultValue) {
        super(prefName, prefKey);
        this.defaultValue = defaultValue;
    }

    @Override
    public String getValue(Object thisRef, KProperty<?> property) {
        return getPrefs().getString(getPrefKey(), defaultValue);
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, String value) {
        getPrefs().edit().putString(getPrefKey(), value).apply();
    }
}
