/*
 * Resolves AppRaterPreferences by taking an AppRaterPreferencesImpl from its provider and passing
 * it through the module's provideAppRaterPreferences, which returns its argument unchanged, then
 * null-checks the result. The factory holds no cached value, so each get() asks the provider
 * again.
 */
package garvavex.scarystories.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import garvavex.scarystories.data.AppRaterPreferences;
import garvavex.scarystories.data.preferences.AppRaterPreferencesImpl;

import javax.inject.Provider;

public final class DataModule_ProvideAppRaterPreferencesFactory
    implements Factory<AppRaterPreferences> {
  private final DataModule module;
  /**
   * Deferred to get(), so the implementation is built only when the interface is actually
   * requested.
   */
  private final Provider<AppRaterPreferencesImpl> appRaterPreferencesProvider;

  public DataModule_ProvideAppRaterPreferencesFactory(
      DataModule module, Provider<AppRaterPreferencesImpl> appRaterPreferencesProvider) {
    this.module = module;
    this.appRaterPreferencesProvider = appRaterPreferencesProvider;
  }

  @Override
  public AppRaterPreferences get() {
    AppRaterPreferences provided =
        provideAppRaterPreferences(module, appRaterPreferencesProvider.get());
    return provided;
  }

  public static DataModule_ProvideAppRaterPreferencesFactory create(
      DataModule module, Provider<AppRaterPreferencesImpl> appRaterPreferencesProvider) {
    return new DataModule_ProvideAppRaterPreferencesFactory(module, appRaterPreferencesProvider);
  }

  public static AppRaterPreferences provideAppRaterPreferences(
      DataModule instance, AppRaterPreferencesImpl store) {
    // A null from the binding method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideAppRaterPreferences(store),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
