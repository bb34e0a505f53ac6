/*
 * Dagger factory for PurchaseStorageModelImpl. get fetches SharedPreferences from its provider on
 * every call and builds a new model, so each get creates fresh preference wrappers over whatever
 * SharedPreferences the provider supplies. create wraps a provider, and newInstance builds the
 * model from a ready SharedPreferences.
 */
package garvavex.scarystories.data.impl;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseStorageModelImpl_Factory implements Factory<PurchaseStorageModelImpl> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PurchaseStorageModelImpl_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PurchaseStorageModelImpl get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static PurchaseStorageModelImpl_Factory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PurchaseStorageModelImpl_Factory(sharedPreferencesProvider);
  }

  public static PurchaseStorageModelImpl newInstance(SharedPreferences sharedPreferences) {
    return new PurchaseStorageModelImpl(sharedPreferences);
  }
}
