package garvavex.scarystories.data.preferences.base;

import android.content.SharedPreferences;

/**
 * A Long preference kept under one key of the given SharedPreferences.
 */
public class LongPreference extends BasePreference<Long> {

    /**
     * Unset, this preference reads as 0L.
     */
    public LongPreference(SharedPreferences preferences, String key) {
        this(preferences, key, 0L);
    }

    public LongPreference(SharedPreferences preferences, String key, Long defaultValue) {
        super(preferences, key, defaultValue);
    }

    @Override
    protected Long read() {
        return preferences.getLong(key, defaultValue);
    }

    @Override
    public void set(Long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
