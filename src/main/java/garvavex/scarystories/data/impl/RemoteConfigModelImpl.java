/*
 * Wraps Firebase Remote Config. The constructor applies settings and registers in-code defaults,
 * fetch downloads values and activates them only on success, and the getters read the active value
 * for their key. Fetched values reach the getters only after activate completes, so a read right
 * after fetch may still see older or default values. The app version key has no registered
 * default.
 */
package garvavex.scarystories.data.impl;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import garvavex.scarystories.Constants;
import garvavex.scarystories.data.RemoteConfigModel;

import java.util.HashMap;

import javax.inject.Inject;

import timber.log.Timber;

public class RemoteConfigModelImpl implements RemoteConfigModel {

    private FirebaseRemoteConfig firebaseRemoteConfig;

    /**
     * Registered with Firebase, so a key with no activated remote value gives its value here.
     */
    private HashMap defaultValues = new HashMap() {{
        put(Constants.REMOTE_CONFIG_ADS_FREQUENCY_READER, Constants.DEFAULT_ADS_FREQUENCY_READER);
        put(Constants.REMOTE_CONFIG_CURRENT_IN_APP, Constants.DEFAULT_CURRENT_IN_APP);
    }};

    @Inject
    public RemoteConfigModelImpl(FirebaseRemoteConfig firebaseRemoteConfig) {
        this.firebaseRemoteConfig = firebaseRemoteConfig;

        // A Builder with no options leaves every setting, such as the minimum fetch interval, at
        // the library default.
        this.firebaseRemoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().build());
        // Both async calls return without being awaited, so a getter called immediately may not
        // yet see these defaults.
        this.firebaseRemoteConfig.setDefaultsAsync(defaultValues);
    }

    @Override
    public void fetch() {
        firebaseRemoteConfig.fetch()
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Timber.d("Ads. Fetch succeeded");

                        // activate is not awaited either, and the getters switch to the new values
                        // once it completes.
                        firebaseRemoteConfig.activate();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Timber.d("Ads. Fetch failed: %s", e.getMessage());
                    }
                });
    }

    @Override
    public long getAdsFrequencyReader() {
        return firebaseRemoteConfig.getLong(Constants.REMOTE_CONFIG_ADS_FREQUENCY_READER);
    }

    @Override
    public String getCurrentInApp() {
        return firebaseRemoteConfig.getString(Constants.REMOTE_CONFIG_CURRENT_IN_APP);
    }

    @Override
    public String getCurrentAppVersion() {
        return firebaseRemoteConfig.getString(Constants.REMOTE_CONFIG_CURRENT_APP_VERSION);
    }

}
