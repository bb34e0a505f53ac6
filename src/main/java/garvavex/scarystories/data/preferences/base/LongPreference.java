package garvavex.scarystories.data.preferences.base;

import android.content.SharedPreferences;

/**
 * A Long preference kept under one key of the given SharedPreferences.
 */
public class LongPreference implements Preference<Long> {

    private final SharedPreferences preferences;
    private final String key;
    private final Long defaultValue;

    /**
     * Unset, this preference reads as 0L.
     */
    public LongPreference(SharedPreferences preferences, String key) {
        this(preferences, key, 0L);
    }

    public LongPreference(SharedPreferences preferences, String key, Long defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public boolean isSet() {
        return preferences.contains(key);
    }

    @Override
    public Long get() {
        return isSet() ? preferences.getLong(key, defaultValue) : defaultValue;
    }

    @Override
    public void set(Long value) {
        preferences.edit().putLong(key, value).apply();
    }

    @Override
    public void delete() {
        preferences.edit().remove(key).apply();
    }
}
