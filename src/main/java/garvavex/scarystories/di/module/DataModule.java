/*
 * Supplies the data layer's shared objects: default shared preferences, Firebase remote config and
 * analytics, two named Realm configurations, and bindings from each data interface to its
 * implementation class. Every provider except the new-app-version use case is @Singleton, so the
 * component hands out one instance of each. The two RealmConfiguration providers are told apart
 * only by their @Named qualifiers.
 */
package garvavex.scarystories.di.module;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.Provides;

import garvavex.scarystories.Constants;
import garvavex.scarystories.data.AnalyticsModel;
import garvavex.scarystories.data.AppRaterPreferences;
import garvavex.scarystories.data.CommonPreferences;
import garvavex.scarystories.data.GetNewAppVersionUseCase;
import garvavex.scarystories.data.PurchaseStorageModel;
import garvavex.scarystories.data.RealmStorageProvider;
import garvavex.scarystories.data.RemoteConfigModel;
import garvavex.scarystories.data.StoriesModel;
import garvavex.scarystories.data.impl.AnalyticsModelImpl;
import garvavex.scarystories.data.impl.GetNewAppVersionUseCaseImpl;
import garvavex.scarystories.data.impl.PurchaseStorageModelImpl;
import garvavex.scarystories.data.impl.RealmStorageProviderImpl;
import garvavex.scarystories.data.impl.RemoteConfigModelImpl;
import garvavex.scarystories.data.impl.StoriesModelImpl;
import garvavex.scarystories.data.preferences.AppRaterPreferencesImpl;
import garvavex.scarystories.data.preferences.CommonPreferencesImpl;
import garvavex.scarystories.entity.realm.Category;
import garvavex.scarystories.entity.realm.Story;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.annotations.RealmModule;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * A module to provide modules of data layer
 */
@dagger.Module
public class DataModule {

    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences(Context application) {
        // Uses the default preferences file for the given context, so every consumer of this
        // binding shares the same file.
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    @Provides
    @Singleton
    FirebaseRemoteConfig providesFirebaseRemoteConfig() {
        // Takes no context and relies on the default Firebase app.
        return FirebaseRemoteConfig.getInstance();
    }

    @Provides
    @Singleton
    FirebaseAnalytics providesFirebaseAnalytics(Context context) {
        return FirebaseAnalytics.getInstance(context);
    }

    @Provides
    @Named(Constants.STORAGE)
    @Singleton
    RealmConfiguration providesStorageRealmConfiguration(Context context) {
        // Realm.init must run before a RealmConfiguration.Builder is created, or Realm throws
        // IllegalStateException; both Realm providers call it because either may be requested
        // first.
        Realm.init(context);
        // assetFile seeds this Realm from the bundled asset of the same name when the file does
        // not yet exist on the device; UI-thread reads and writes are allowed explicitly.
        return new RealmConfiguration.Builder()
                .name(Constants.DATABASE_STORAGE)
                .assetFile(Constants.DATABASE_STORAGE)
                .allowWritesOnUiThread(true)
                .allowQueriesOnUiThread(true)
                .build();
    }

    @Provides
    @Named(Constants.STATE)
    @Singleton
    RealmConfiguration providesStateRealmConfiguration(Context context) {
        Realm.init(context);
        // Unlike the storage configuration, this one has no asset file, so the state Realm starts
        // empty under its own name.
        return new RealmConfiguration.Builder()
                .allowWritesOnUiThread(true)
                .allowQueriesOnUiThread(true)
                .name(Constants.DATABASE_STATE)
                .build();
    }

    /**
     * Declares a Realm schema module limited to Story and Category.
     */
    @RealmModule(classes = {Story.class, Category.class})
    public class LocalModule {}


    @Provides @Singleton
    AppRaterPreferences provideAppRaterPreferences(AppRaterPreferencesImpl store) {
        return store;
    }

    @Provides @Singleton
    CommonPreferences provideCommonPreferences(CommonPreferencesImpl store) {
        return store;
    }

    /**
     * Unscoped, so the component calls this method on every request for GetNewAppVersionUseCase.
     */
    @Provides
    GetNewAppVersionUseCase provideGetNewAppVersionUseCase(GetNewAppVersionUseCaseImpl usecase) {
        return usecase;
    }

    @Provides @Singleton
    PurchaseStorageModel providePurchaseStorageModel(PurchaseStorageModelImpl impl) {
        return impl;
    }

    @Provides @Singleton
    AnalyticsModel providesAnalyticsModel(AnalyticsModelImpl impl) { return impl; }

    @Provides @Singleton
    RealmStorageProvider providesRealmStorageProvider(RealmStorageProviderImpl impl) { return impl; }

    @Provides @Singleton
    RemoteConfigModel providesRemoteConfigModel(RemoteConfigModelImpl impl) {
        return impl;
    }

    @Provides @Singleton
    StoriesModel providesStoriesModel(StoriesModelImpl impl) {
        return impl;
    }
}
