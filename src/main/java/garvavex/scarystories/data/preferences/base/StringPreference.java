package garvavex.scarystories.data.preferences.base;

import android.content.SharedPreferences;

/**
 * A String preference kept under one key of the given SharedPreferences.
 */
public class StringPreference extends BasePreference<String> {

    /**
     * Unset, this preference reads as null.
     */
    public StringPreference(SharedPreferences preferences, String key) {
        this(preferences, key, null);
    }

    public StringPreference(SharedPreferences preferences, String key, String defaultValue) {
        super(preferences, key, defaultValue);
    }

    @Override
    protected String read() {
        return preferences.getString(key, defaultValue);
    }

    @Override
    public void set(String value) {
        preferences.edit().putString(key, value).apply();
    }
}
