/*
 * Backs purchase state with four typed preference wrappers over one SharedPreferences, each bound
 * to its own key. Every accessor returns the same wrapper object on each call, so callers read and
 * write the stored value through it directly.
 */
package garvavex.scarystories.data.impl;

import android.content.SharedPreferences;

import garvavex.scarystories.data.PurchaseStorageModel;
import garvavex.scarystories.data.preferences.base.BooleanPreference;
import garvavex.scarystories.data.preferences.base.IntegerPreference;
import garvavex.scarystories.data.preferences.base.LongPreference;
import garvavex.scarystories.data.preferences.base.Preference;
import garvavex.scarystories.data.preferences.base.StringPreference;

import javax.inject.Inject;

public class PurchaseStorageModelImpl implements PurchaseStorageModel {

    /**
     * These are the stored key names. Renaming one abandons any value already saved under the old
     * key.
     */
    public static final String KEY_IS_PURCHASED = "is_purchased";
    public static final String KEY_PURCHASE = "purchase";
    public static final String KEY_CURRENT_IN_APP = "current_in_app";
    public static final String KEY_DATE_VALID = "date_valid";

    private BooleanPreference isPurchased;
    private StringPreference currentInApp;
    private LongPreference inAppDateValid;
    private IntegerPreference purchase;

    @Inject
    public PurchaseStorageModelImpl(SharedPreferences sharedPreferences) {
        isPurchased = new BooleanPreference(sharedPreferences, KEY_IS_PURCHASED);
        currentInApp = new StringPreference(sharedPreferences, KEY_CURRENT_IN_APP);
        inAppDateValid = new LongPreference(sharedPreferences, KEY_DATE_VALID);
        // Only the integer wrapper gets an explicit default, 0, which is returned while the key is
        // unset. The other three are built without one.
        purchase = new IntegerPreference(sharedPreferences, KEY_PURCHASE, 0);
    }

    @Override
    public Preference<String> currentInApp() {
        return currentInApp;
    }

    @Override
    public Preference<Long> inAppDateValid() {
        return inAppDateValid;
    }

    @Override
    public Preference<Boolean> isPurchased() {
        return isPurchased;
    }

    @Override
    public Preference<Integer> purchase() {
        return purchase;
    }

}
