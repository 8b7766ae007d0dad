package core.prefs;

import kotlin.reflect.KProperty;

/**
 * A long kept in shared preferences under one key; reads give the default until a value is stored.
 */
public class LongPreference extends PrefDelegate<Long> {
    private final long defaultValue;

    public LongPreference(String prefName, String prefKey, long defaultValue) {
        super(prefName, prefKey);
        this.defaultValue = defaultValue;
    }

    @Override
    public Long getValue(Object thisRef, KProperty<?> property) {
        return getPrefs().getLong(getPrefKey(), defaultValue);
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, Long value) {
        getPrefs().edit().putLong(getPrefKey(), value).apply();
    }
}
