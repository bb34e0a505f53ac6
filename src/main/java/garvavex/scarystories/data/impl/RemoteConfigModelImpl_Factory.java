/*
 * Dagger factory for RemoteConfigModelImpl. get takes a FirebaseRemoteConfig from its provider and
 * builds a new model each time. Because the constructor applies settings and defaults, every get
 * repeats that setup on the instance it receives. create wraps a provider, and newInstance builds
 * the model from a ready instance.
 */
package garvavex.scarystories.data.impl;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigModelImpl_Factory implements Factory<RemoteConfigModelImpl> {
  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public RemoteConfigModelImpl_Factory(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  @Override
  public RemoteConfigModelImpl get() {
    return newInstance(firebaseRemoteConfigProvider.get());
  }

  public static RemoteConfigModelImpl_Factory create(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new RemoteConfigModelImpl_Factory(firebaseRemoteConfigProvider);
  }

  public static RemoteConfigModelImpl newInstance(FirebaseRemoteConfig firebaseRemoteConfig) {
    return new RemoteConfigModelImpl(firebaseRemoteConfig);
  }
}
