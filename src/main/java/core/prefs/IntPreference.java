package core.prefs;

import kotlin.reflect.KProperty;

/**
 * An int kept in shared preferences under one key; reads give the default until a value is stored.
 */
public class IntPreference extends PrefDelegate<Integer> {
    private final int defaultValue;

    public IntPreference(String prefName, String prefKey, int defaultValue) {
        super(prefName, prefKey);
        this.defaultValue = defaultValue;
    }

    @Override
    public Integer getValue(Object thisRef, KProperty<?> property) {
        return getPrefs().getInt(getPrefKey(), defaultValue);
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, Integer value) {
        getPrefs().edit().putInt(getPrefKey(), value).apply();
    }
}
