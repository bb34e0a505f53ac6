/*
 * Dagger factory that builds AppRaterPreferencesImpl from a provider of SharedPreferences. create
 * and the constructor only store the provider. get reads the provider and passes the result to
 * newInstance, so each call to get constructs a new instance.
 */
package garvavex.scarystories.data.preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRaterPreferencesImpl_Factory
        implements Factory<AppRaterPreferencesImpl> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public AppRaterPreferencesImpl_Factory(
            Provider<SharedPreferences> sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public AppRaterPreferencesImpl get() {
        // The provider is read here rather than in the constructor, so SharedPreferences is
        // obtained only when an instance is actually requested.
        return newInstance(sharedPreferencesProvider.get());
    }

    public static AppRaterPreferencesImpl_Factory create(
            Provider<SharedPreferences> sharedPreferencesProvider) {
        return new AppRaterPreferencesImpl_Factory(sharedPreferencesProvider);
    }

    /** Proxies {@link AppRaterPreferencesImpl#AppRaterPreferencesImpl(SharedPreferences)}. */
    public static AppRaterPreferencesImpl newInstance(SharedPreferences sharedPreferences) {
        return new AppRaterPreferencesImpl(sharedPreferences);
    }
}
