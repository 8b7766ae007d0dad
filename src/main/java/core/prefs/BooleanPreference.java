package core.prefs;

import kotlin.reflect.KProperty;

/**
 * A boolean kept in shared preferences under one key; reads give the default until a value is stored.
 */
public class BooleanPreference extends PrefDelegate<Boolean> {
    private final boolean defaultValue;

    public BooleanPreference(String prefName, String prefKey, boolean defaultValue) {
        super(prefName, prefKey);
        this.defaultValue = defaultValue;
    }

    @Override
    public Boolean getValue(Object thisRef, KProperty<?> property) {
        return getPrefs().getBoolean(getPrefKey(), defaultValue);
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, Boolean value) {
        getPrefs().edit().putBoolean(getPrefKey(), value).apply();
    }
}
