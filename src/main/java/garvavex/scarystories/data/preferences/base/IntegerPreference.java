package garvavex.scarystories.data.preferences.base;

import android.content.SharedPreferences;

/**
 * A Integer preference kept under one key of the given SharedPreferences.
 */
public class IntegerPreference implements Preference<Integer> {

    private final SharedPreferences preferences;
    private final String key;
    private final Integer defaultValue;

    /**
     * Unset, this preference reads as 0.
     */
    public IntegerPreference(SharedPreferences preferences, String key) {
        this(preferences, key, 0);
    }

    public IntegerPreference(SharedPreferences preferences, String key, Integer defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public boolean isSet() {
        return preferences.contains(key);
    }

    @Override
    public Integer get() {
        return isSet() ? preferences.getInt(key, defaultValue) : defaultValue;
    }

    @Override
    public void set(Integer value) {
        preferences.edit().putInt(key, value).apply();
    }

    @Override
    public void delete() {
        preferences.edit().remove(key).apply();
    }
}
