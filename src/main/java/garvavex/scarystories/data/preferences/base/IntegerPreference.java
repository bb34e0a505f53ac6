package garvavex.scarystories.data.preferences.base;

import android.content.SharedPreferences;

/**
 * A Integer preference kept under one key of the given SharedPreferences.
 */
public class IntegerPreference extends BasePreference<Integer> {

    /**
     * Unset, this preference reads as 0.
     */
    public IntegerPreference(SharedPreferences preferences, String key) {
        this(preferences, key, 0);
    }

    public IntegerPreference(SharedPreferences preferences, String key, Integer defaultValue) {
        super(preferences, key, defaultValue);
    }

    @Override
    protected Integer read() {
        return preferences.getInt(key, defaultValue);
    }

    @Override
    public void set(Integer value) {
        preferences.edit().putInt(key, value).apply();
    }
}
