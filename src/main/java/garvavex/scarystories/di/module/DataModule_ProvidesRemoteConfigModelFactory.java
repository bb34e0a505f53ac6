/*
 * Adapts DataModule.providesRemoteConfigModel to Dagger's Factory interface, exposing a
 * RemoteConfigModelImpl as the RemoteConfigModel interface. get obtains the implementation from
 * the injected Provider first, then passes it through the module method. The static method serves
 * callers that already hold an implementation.
 */
package garvavex.scarystories.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import garvavex.scarystories.data.RemoteConfigModel;
import garvavex.scarystories.data.impl.RemoteConfigModelImpl;

import javax.inject.Provider;

public final class DataModule_ProvidesRemoteConfigModelFactory implements Factory<RemoteConfigModel> {
  private final DataModule module;

  private final Provider<RemoteConfigModelImpl> remoteConfigModelProvider;

  public DataModule_ProvidesRemoteConfigModelFactory(
      DataModule module,
      Provider<RemoteConfigModelImpl> remoteConfigModelProvider) {
    this.module = module;
    this.remoteConfigModelProvider = remoteConfigModelProvider;
  }

  @Override
  public RemoteConfigModel get() {
    // The Provider is queried on each call, because nothing is cached here.
    return providesRemoteConfigModel(module, remoteConfigModelProvider.get());
  }

  public static DataModule_ProvidesRemoteConfigModelFactory create(
      DataModule module,
      Provider<RemoteConfigModelImpl> remoteConfigModelProvider) {
    return new DataModule_ProvidesRemoteConfigModelFactory(module, remoteConfigModelProvider);
  }

  /**
   * A null from the module is rejected with a NullPointerException rather than returned.
   */
  public static RemoteConfigModel providesRemoteConfigModel(
      DataModule instance,
      RemoteConfigModelImpl remoteConfigModel) {
    return Preconditions.checkNotNull(
        instance.providesRemoteConfigModel(remoteConfigModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
