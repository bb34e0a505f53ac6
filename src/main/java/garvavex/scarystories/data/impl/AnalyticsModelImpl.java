/*
 * Writes counts as Firebase Analytics user properties, turning each number into its decimal string
 * because user properties hold strings. Each call overwrites the earlier value of its property,
 * and nothing is logged as an event.
 */
package garvavex.scarystories.data.impl;

import com.google.firebase.analytics.FirebaseAnalytics;

import garvavex.scarystories.data.AnalyticsModel;

import javax.inject.Inject;

public class AnalyticsModelImpl implements AnalyticsModel {

    /**
     * These are the property names as sent. Renaming one starts a new property and leaves old
     * values under the old name.
     */
    public static final String STORIES_READ = "stories_read";
    public static final String STORIES_FAVORITE = "stories_favorite";
    public static final String PURCHASE = "purchase";
    private FirebaseAnalytics firebaseAnalytics;

    @Inject
    public AnalyticsModelImpl(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public void setStoriesRead(long count) {
        firebaseAnalytics.setUserProperty(STORIES_READ, Long.toString(count));
    }

    @Override
    public void setStoriesFavorite(long count) {
        firebaseAnalytics.setUserProperty(STORIES_FAVORITE, Long.toString(count));
    }

    @Override
    public void setPurchase(int value) {
        firebaseAnalytics.setUserProperty(PURCHASE, Long.toString(value));
    }
}
