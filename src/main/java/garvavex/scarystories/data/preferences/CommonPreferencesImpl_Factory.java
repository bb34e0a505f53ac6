/*
 * Dagger factory that builds CommonPreferencesImpl from a provider of SharedPreferences. create
 * and the constructor only store the provider. get reads the provider and passes the result to
 * newInstance, so each call to get constructs a new instance.
 */
package garvavex.scarystories.data.preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonPreferencesImpl_Factory
        implements Factory<CommonPreferencesImpl> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public CommonPreferencesImpl_Factory(
            Provider<SharedPreferences> sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public CommonPreferencesImpl get() {
        // The provider is read here rather than in the constructor, so SharedPreferences is
        // obtained only when an instance is requested.
        return newInstance(sharedPreferencesProvider.get());
    }

    public static CommonPreferencesImpl_Factory create(
            Provider<SharedPreferences> sharedPreferencesProvider) {
        return new CommonPreferencesImpl_Factory(sharedPreferencesProvider);
    }

    /** Proxies {@link CommonPreferencesImpl#CommonPreferencesImpl(SharedPreferences)}. */
    public static CommonPreferencesImpl newInstance(SharedPreferences sharedPreferences) {
        return new CommonPreferencesImpl(sharedPreferences);
    }
}
