/*
 * Turns DataModule.providesStorageRealmConfiguration into a Dagger Factory of RealmConfiguration
 * built from an Android Context. get pulls the Context from its Provider and calls the module. It
 * mirrors the state factory above, differing only in which module method it calls.
 */
package garvavex.scarystories.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DataModule_ProvidesStorageRealmConfigurationFactory
    implements Factory<RealmConfiguration> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvidesStorageRealmConfigurationFactory(
      DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RealmConfiguration get() {
    // Each get obtains the Context anew, because this factory holds no cached configuration.
    return providesStorageRealmConfiguration(module, contextProvider.get());
  }

  public static DataModule_ProvidesStorageRealmConfigurationFactory create(
      DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvidesStorageRealmConfigurationFactory(module, contextProvider);
  }

  /**
   * A null configuration causes a NullPointerException with the message below.
   */
  public static RealmConfiguration providesStorageRealmConfiguration(
      DataModule instance,
      Context context) {
    return Preconditions.checkNotNull(
        instance.providesStorageRealmConfiguration(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
