/*
 * Maps requests for CommonPreferences onto a CommonPreferencesImpl: get() pulls the implementation
 * from its provider, routes it through the module's provideCommonPreferences, which hands back the
 * same object, and null-checks it. Nothing is stored between calls.
 */
package garvavex.scarystories.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import garvavex.scarystories.data.CommonPreferences;
import garvavex.scarystories.data.preferences.CommonPreferencesImpl;

import javax.inject.Provider;

public final class DataModule_ProvideCommonPreferencesFactory
    implements Factory<CommonPreferences> {
  private final DataModule module;
  private final Provider<CommonPreferencesImpl> commonPreferencesProvider;

  public DataModule_ProvideCommonPreferencesFactory(
      DataModule module, Provider<CommonPreferencesImpl> commonPreferencesProvider) {
    this.module = module;
    this.commonPreferencesProvider = commonPreferencesProvider;
  }

  @Override
  public CommonPreferences get() {
    // The provider is consulted on every get(); whether the same implementation comes back depends
    // on that provider, not on this factory.
    CommonPreferences provided =
        provideCommonPreferences(module, commonPreferencesProvider.get());
    return provided;
  }

  public static DataModule_ProvideCommonPreferencesFactory create(
      DataModule module, Provider<CommonPreferencesImpl> commonPreferencesProvider) {
    return new DataModule_ProvideCommonPreferencesFactory(module, commonPreferencesProvider);
  }

  public static CommonPreferences provideCommonPreferences(
      DataModule instance, CommonPreferencesImpl store) {
    // Throws NullPointerException with this message if the module method yields null.
    return Preconditions.checkNotNull(
        instance.provideCommonPreferences(store),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
