/*
 * Exposes purchase state as Preference handles: the current in-app product, its validity date, a
 * purchased flag and a purchase value.
 */
package garvavex.scarystories.data;

import garvavex.scarystories.data.preferences.base.Preference;

public interface PurchaseStorageModel {

    Preference<String> currentInApp();

    Preference<Long> inAppDateValid();

    Preference<Boolean> isPurchased();

    Preference<Integer> purchase();

}
