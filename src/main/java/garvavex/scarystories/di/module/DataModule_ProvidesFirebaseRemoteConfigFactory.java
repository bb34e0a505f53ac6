/*
 * Makes DataModule.providesFirebaseRemoteConfig available as a Dagger Factory. Both get and the
 * static providesFirebaseRemoteConfig call into the held DataModule. A null result becomes a
 * NullPointerException with the message shown, so callers never receive null.
 */
package garvavex.scarystories.di.module;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesFirebaseRemoteConfigFactory
    implements Factory<FirebaseRemoteConfig> {
  /**
   * The module instance is held for the factory's lifetime, and its method is called again on each
   * get.
   */
  private final DataModule module;

  public DataModule_ProvidesFirebaseRemoteConfigFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return providesFirebaseRemoteConfig(module);
  }

  public static DataModule_ProvidesFirebaseRemoteConfigFactory create(DataModule module) {
    return new DataModule_ProvidesFirebaseRemoteConfigFactory(module);
  }

  public static FirebaseRemoteConfig providesFirebaseRemoteConfig(DataModule instance) {
    return Preconditions.checkNotNull(
        instance.providesFirebaseRemoteConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
