/*
 * Adapts DataModule.providesRealmStorageProvider to Dagger's Factory interface, turning a
 * RealmStorageProviderImpl into the RealmStorageProvider type that callers request. get first
 * pulls an implementation from the injected Provider, then hands it to the module. The static
 * method can be used directly when an implementation is already at hand.
 */
package garvavex.scarystories.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import garvavex.scarystories.data.RealmStorageProvider;
import garvavex.scarystories.data.impl.RealmStorageProviderImpl;

import javax.inject.Provider;

public final class DataModule_ProvidesRealmStorageProviderFactory
    implements Factory<RealmStorageProvider> {
  private final DataModule module;

  private final Provider<RealmStorageProviderImpl> realmStorageProvider;

  public DataModule_ProvidesRealmStorageProviderFactory(
      DataModule module,
      Provider<RealmStorageProviderImpl> realmStorageProvider) {
    this.module = module;
    this.realmStorageProvider = realmStorageProvider;
  }

  @Override
  public RealmStorageProvider get() {
    // The Provider is asked again on every get, because this factory keeps no cached instance of
    // its own.
    return providesRealmStorageProvider(module, realmStorageProvider.get());
  }

  public static DataModule_ProvidesRealmStorageProviderFactory create(
      DataModule module,
      Provider<RealmStorageProviderImpl> realmStorageProvider) {
    return new DataModule_ProvidesRealmStorageProviderFactory(module, realmStorageProvider);
  }

  /**
   * If the module method returns null, a NullPointerException with the message below is thrown
   * instead of returning null.
   */
  public static RealmStorageProvider providesRealmStorageProvider(
      DataModule instance,
      RealmStorageProviderImpl realmStorageProvider) {
    return Preconditions.checkNotNull(
        instance.providesRealmStorageProvider(realmStorageProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
