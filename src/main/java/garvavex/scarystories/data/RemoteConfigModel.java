/*
 * Fetches remote settings and reads the ad frequency, the in-app product and the app version.
 */
package garvavex.scarystories.data;

public interface RemoteConfigModel {

    void fetch();

    long getAdsFrequencyReader();

    String getCurrentInApp();

    String getCurrentAppVersion();

}
