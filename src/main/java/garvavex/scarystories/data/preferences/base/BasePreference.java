package garvavex.scarystories.data.preferences.base;

import android.content.SharedPreferences;

/**
 * A preference kept under one key of the given SharedPreferences; the typed subclasses read and
 * write the value.
 */
abstract class BasePreference<T> implements Preference<T> {

    protected final SharedPreferences preferences;
    protected final String key;
    protected final T defaultValue;

    BasePreference(SharedPreferences preferences, String key, T defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public boolean isSet() {
        return preferences.contains(key);
    }

    @Override
    public T get() {
        return isSet() ? read() : defaultValue;
    }

    @Override
    public void delete() {
        preferences.edit().remove(key).apply();
    }

    /** The stored value; called only when one is set. */
    protected abstract T read();
}
