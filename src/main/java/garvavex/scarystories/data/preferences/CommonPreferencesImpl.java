/*
 * Groups the app's general settings over one SharedPreferences: sort type and order, read filter,
 * automatic mark-as-read, keep screen on, history tracking, date format, last new version,
 * hardware acceleration and reading speed. Each setting is a typed Preference wrapper built once
 * in the constructor with its key and, for some, a default. The accessors hand out those same
 * wrappers, and callers read and write through them.
 */
package garvavex.scarystories.data.preferences;

import android.content.SharedPreferences;

import garvavex.scarystories.Constants;
import garvavex.scarystories.data.CommonPreferences;
import garvavex.scarystories.data.preferences.base.BooleanPreference;
import garvavex.scarystories.data.preferences.base.IntegerPreference;
import garvavex.scarystories.data.preferences.base.Preference;
import garvavex.scarystories.data.preferences.base.StringPreference;
import garvavex.scarystories.entity.filter.ReadType;
import garvavex.scarystories.entity.sort.SortOrder;
import garvavex.scarystories.entity.sort.SortType;

import javax.inject.Inject;

public class CommonPreferencesImpl implements CommonPreferences {

    /**
     * Stored values live under these strings, so changing one leaves values saved under the old
     * string unread.
     */
    public static final String KEY_LAST_NEW_VERSION = "key_last_new_version";
    public static final String KEY_MARK_STORY_AS_READ = "key_mark_story_as_read";
    /**
     * The stored key string differs from the constant's name, and the string is what identifies
     * the saved value.
     */
    public static final String KEY_KEEP_SCREEN_ON = "key_dont_turn_screen_off";
    public static final String KEY_TRACK_HISTORY = "key_track_history";
    public static final String KEY_DATE_FORMAT = "key_date_format";
    public static final String KEY_HARDWARE_ACCELERATION = "key_hardware_acceleration";
    public static final String KEY_WORDS_PER_MINUTE = "key_words_per_minute";

    /**
     * These three keys use names without the key_ prefix used by the ones above.
     */
    public static final String KEY_SORT_TYPE = "sort_type";
    public static final String KEY_SORT_ORDER = "sort_order";
    public static final String KEY_FILTER_TYPE = "filter_type";

    private IntegerPreference sortType;
    private IntegerPreference sortOrder;
    private IntegerPreference readType;
    private BooleanPreference markStoryAsRead;
    private BooleanPreference keepScreenOn;
    private BooleanPreference trackHistory;
    private StringPreference dateFormat;
    private StringPreference lastNewVersion;
    private BooleanPreference hardwareAcceleration;
    private IntegerPreference wordsPerMinute;

    @Inject
    public CommonPreferencesImpl(SharedPreferences sharedPreferences) {
        // When nothing is stored, sorting is by rating in descending order and the filter shows
        // all stories.
        sortType = new IntegerPreference(sharedPreferences, KEY_SORT_TYPE, SortType.RATING);
        sortOrder = new IntegerPreference(sharedPreferences, KEY_SORT_ORDER, SortOrder.DESC);
        readType = new IntegerPreference(sharedPreferences, KEY_FILTER_TYPE, ReadType.ALL);
        // These wrappers are built without an explicit default, so their value when unset comes
        // from the two-argument constructor of BooleanPreference or StringPreference.
        markStoryAsRead = new BooleanPreference(sharedPreferences, KEY_MARK_STORY_AS_READ);
        keepScreenOn = new BooleanPreference(sharedPreferences, KEY_KEEP_SCREEN_ON);
        trackHistory = new BooleanPreference(sharedPreferences, KEY_TRACK_HISTORY);
        dateFormat = new StringPreference(sharedPreferences, KEY_DATE_FORMAT);
        // Unlike dateFormat, this one gets an explicit empty-string default for when nothing is
        // stored.
        lastNewVersion = new StringPreference(sharedPreferences, KEY_LAST_NEW_VERSION, "");
        hardwareAcceleration = new BooleanPreference(sharedPreferences, KEY_HARDWARE_ACCELERATION);
        // Reading speed falls back to Constants.WORDS_PER_MINUTE until a value is saved.
        wordsPerMinute = new IntegerPreference(sharedPreferences, KEY_WORDS_PER_MINUTE, Constants.WORDS_PER_MINUTE);
    }

    /**
     * Every accessor returns the same wrapper instance on each call, so a value set through one
     * reference is seen by any other reader of the same key.
     */
    @Override
    public Preference<String> dateFormat() {
        return dateFormat;
    }

    @Override
    public Preference<Boolean> hardwareAcceleration() {
        return hardwareAcceleration;
    }

    @Override
    public Preference<Boolean> keepScreenOn() {
        return keepScreenOn;
    }

    @Override
    public Preference<String> lastNewVersion() {
        return lastNewVersion;
    }

    @Override
    public Preference<Boolean> markStoryAsReadAutomatically() {
        return markStoryAsRead;
    }

    @Override
    public Preference<Integer> readType() {
        return readType;
    }

    @Override
    public Preference<Integer> sortOrder() {
        return sortOrder;
    }

    @Override
    public Preference<Integer> sortType() {
        return sortType;
    }

    @Override
    public Preference<Boolean> trackHistory() {
        return trackHistory;
    }

    @Override
    public Preference<Integer> wordsPerMinute() {
        return wordsPerMinute;
    }
}
