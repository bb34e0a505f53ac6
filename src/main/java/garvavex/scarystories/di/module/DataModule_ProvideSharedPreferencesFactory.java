/*
 * Provides SharedPreferences by fetching a Context from its provider and passing it to the
 * module's provideSharedPreferences, which opens the default preferences for that context; the
 * result is null-checked. The factory keeps no instance between calls.
 */
package garvavex.scarystories.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideSharedPreferencesFactory
    implements Factory<SharedPreferences> {
  private final DataModule module;
  private final Provider<Context> applicationProvider;

  public DataModule_ProvideSharedPreferencesFactory(
      DataModule module, Provider<Context> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // Context is requested fresh on each call before the module method runs.
    SharedPreferences provided =
        provideSharedPreferences(module, applicationProvider.get());
    return provided;
  }

  public static DataModule_ProvideSharedPreferencesFactory create(
      DataModule module, Provider<Context> applicationProvider) {
    return new DataModule_ProvideSharedPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences provideSharedPreferences(
      DataModule instance, Context application) {
    // Throws NullPointerException with this message if no preferences object is returned.
    return Preconditions.checkNotNull(
        instance.provideSharedPreferences(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
