/*
 * Turns DataModule.providesStateRealmConfiguration into a Dagger Factory of RealmConfiguration
 * that needs an Android Context. get fetches the Context from its Provider and passes it to the
 * module. This factory and the storage one return the same type and differ only in the module
 * method they call.
 */
package garvavex.scarystories.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DataModule_ProvidesStateRealmConfigurationFactory
    implements Factory<RealmConfiguration> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvidesStateRealmConfigurationFactory(
      DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RealmConfiguration get() {
    // The Context is fetched fresh from its Provider on each get before the module is called.
    return providesStateRealmConfiguration(module, contextProvider.get());
  }

  public static DataModule_ProvidesStateRealmConfigurationFactory create(
      DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvidesStateRealmConfigurationFactory(module, contextProvider);
  }

  /**
   * A null configuration triggers a NullPointerException with the message below.
   */
  public static RealmConfiguration providesStateRealmConfiguration(
      DataModule instance,
      Context context) {
    return Preconditions.checkNotNull(
        instance.providesStateRealmConfiguration(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
