/*
 * Exposes the app's shared settings as typed Preference handles, each read and written through its
 * own get and set. The settings cover date format, sorting, display, reading mode and speed,
 * history tracking and the last announced version.
 */
package garvavex.scarystories.data;

import garvavex.scarystories.data.preferences.base.Preference;

public interface CommonPreferences {

    Preference<String> dateFormat();

    Preference<Integer> sortOrder();

    Preference<Integer> sortType();

    Preference<Boolean> hardwareAcceleration();

    Preference<Boolean> keepScreenOn();

    Preference<Integer> readType();

    Preference<Integer> wordsPerMinute();

    Preference<Boolean> trackHistory();

    Preference<Boolean> markStoryAsReadAutomatically();

    Preference<String> lastNewVersion();

}
