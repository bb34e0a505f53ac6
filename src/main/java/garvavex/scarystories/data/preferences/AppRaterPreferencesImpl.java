/*
 * Keeps three persisted values that decide when to ask for an app rating: an event counter, a
 * rated flag and a don't-show-again flag. increment bumps the counter and reports whether the
 * prompt is due. selectNow, selectLater and selectNever record the user's answer by changing one
 * of the three values.
 */
package garvavex.scarystories.data.preferences;

import android.content.SharedPreferences;

import garvavex.scarystories.Constants;
import garvavex.scarystories.data.AppRaterPreferences;
import garvavex.scarystories.data.preferences.base.BooleanPreference;
import garvavex.scarystories.data.preferences.base.IntegerPreference;

import javax.inject.Inject;

public class AppRaterPreferencesImpl implements AppRaterPreferences {

    private static final String KEY_EVENTS_COUNT = "key_events_count";
    private static final String KEY_DONT_SHOW_AGAIN = "key_dont_show_again";
    private static final String KEY_RATED = "key_rated";

    private IntegerPreference eventsCount;
    private BooleanPreference dontShowAgain;
    private BooleanPreference rated;

    @Inject
    public AppRaterPreferencesImpl(SharedPreferences sharedPreferences) {
        eventsCount = new IntegerPreference(sharedPreferences, KEY_EVENTS_COUNT, 0);
        dontShowAgain = new BooleanPreference(sharedPreferences, KEY_DONT_SHOW_AGAIN, false);
        rated = new BooleanPreference(sharedPreferences, KEY_RATED, false);
    }

    /**
     * The counter is saved on every call, even when the result is false, so it keeps growing after
     * the user rated or refused.
     */
    @Override public boolean increment() {
        int count = eventsCount.get() + 1;
        eventsCount.set(count);
        // With the counter one below the threshold, the next call returns true, and later calls
        // stay true until a select method runs. selectLater restarts the count at 0, so a full
        // threshold of new events is needed again.
        return !rated.get() && !dontShowAgain.get() && count >= Constants.EVENTS_COUNT_TO_SHOW_RATE_DIALOG;
    }

    @Override public void selectNow() {
        rated.set(true);
    }

    @Override public void selectLater() {
        eventsCount.set(0);
    }

    @Override public void selectNever() {
        dontShowAgain.set(true);
    }
}
