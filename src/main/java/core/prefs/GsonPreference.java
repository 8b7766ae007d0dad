package core.prefs;

import com.google.gson.Gson;

import kotlin.reflect.KProperty;

/**
 * An object kept in shared preferences as JSON under one key; reads give the default until a value
 * is stored, and storing null removes it.
 */
public class GsonPreference<T> extends PrefDelegate<T> {
    private final Gson gson;
    private final T defaultValue;
    private final Class<T> type;

    public GsonPreference(Gson gson, String prefKey, T defaultValue, Class<T> type) {
        super(null, prefKey);
        this.gson = gson;
        this.defaultValue = defaultValue;
        this.type = type;
    }

    @Override
    public T getValue(Object thisRef, KProperty<?> property) {
        String json = getPrefs().getString(getPrefKey(), null);
        return json != null ? gson.fromJson(json, type) : defaultValue;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, T value) {
        if (value == null) {
            getPrefs().edit().remove(getPrefKey()).apply();
        } else {
            getPrefs().edit().putString(getPrefKey(), gson.toJson(value)).apply();
        }
    }
}
