package garvavex.scarystories.data.preferences.base;

import android.content.SharedPreferences;

/**
 * A Boolean preference kept under one key of the given SharedPreferences.
 */
public class BooleanPreference extends BasePreference<Boolean> {

    /**
     * Unset, this preference reads as false.
     */
    public BooleanPreference(SharedPreferences preferences, String key) {
        this(preferences, key, false);
    }

    public BooleanPreference(SharedPreferences preferences, String key, Boolean defaultValue) {
        super(preferences, key, defaultValue);
    }

    @Override
    protected Boolean read() {
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    public void set(Boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
