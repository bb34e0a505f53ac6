/*
 * Builds the app-wide Dagger component once, when the process starts, and then sets up and starts
 * the Google Mobile Ads SDK. The injector is built first, so getApplicationComponent returns a
 * ready component to anything created after onCreate. The ad request configuration is set before
 * initialize is called. Initialization finishes asynchronously, and its only effect here is a
 * debug log.
 */
package garvavex.scarystories;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import garvavex.scarystories.di.component.ApplicationComponent;
import garvavex.scarystories.di.component.DaggerApplicationComponent;
import garvavex.scarystories.di.module.ApplicationModule;

import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * Android Main Application
 */
public class AndroidApplication extends Application {

    /**
     * Holds app-scoped dependencies for callers of getApplicationComponent; it is null until
     * onCreate runs initializeInjector, so it must not be read before then.
     */
    private ApplicationComponent applicationComponent;


    @Override
    public void onCreate() {
        super.onCreate();
        this.initializeInjector();

        // Registers the listed device ID as a test device, so ad requests from that device return
        // test ads; the configuration covers requests made after it is set.
        List<String> testDeviceIds = Arrays.asList("2E521E9716C9DF2FFA67023B75F7F89E");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Returns before setup finishes; nothing waits for the listener, which only logs each
        // adapter's status through Timber.
        MobileAds.initialize(getApplicationContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Timber.d("onInitializationComplete: %s", initializationStatus.getAdapterStatusMap().toString());
            }
        });
    }

    private void initializeInjector() {
        // The module receives this Application instance, so the component is tied to the
        // application's lifetime.
        this.applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }
}
