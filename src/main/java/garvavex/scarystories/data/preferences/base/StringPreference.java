package garvavex.scarystories.data.preferences.base;

import android.content.SharedPreferences;

/**
 * A String preference kept under one key of the given SharedPreferences.
 */
public class StringPreference implements Preference<String> {

    private final SharedPreferences preferences;
    private final String key;
    private final String defaultValue;

    /**
     * Unset, this preference reads as null.
     */
    public StringPreference(SharedPreferences preferences, String key) {
        this(preferences, key, null);
    }

    public StringPreference(SharedPreferences preferences, String key, String defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public boolean isSet() {
        return preferences.contains(key);
    }

    @Override
    public String get() {
        return isSet() ? preferences.getString(key, defaultValue) : defaultValue;
    }

    @Override
    public void set(String value) {
        preferences.edit().putString(key, value).apply();
    }

    @Override
    public void delete() {
        preferences.edit().remove(key).apply();
    }
}
