package garvavex.scarystories.data.preferences.base;

import android.content.SharedPreferences;

/**
 * A Boolean preference kept under one key of the given SharedPreferences.
 */
public class BooleanPreference implements Preference<Boolean> {

    private final SharedPreferences preferences;
    private final String key;
    private final Boolean defaultValue;

    /**
     * Unset, this preference reads as false.
     */
    public BooleanPreference(SharedPreferences preferences, String key) {
        this(preferences, key, false);
    }

    public BooleanPreference(SharedPreferences preferences, String key, Boolean defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public boolean isSet() {
        return preferences.contains(key);
    }

    @Override
    public Boolean get() {
        return isSet() ? preferences.getBoolean(key, defaultValue) : defaultValue;
    }

    @Override
    public void set(Boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public void delete() {
        preferences.edit().remove(key).apply();
    }
}
