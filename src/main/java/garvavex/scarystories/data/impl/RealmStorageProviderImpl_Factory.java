/*
 * Dagger factory for RealmStorageProviderImpl that holds two providers of the same type,
 * RealmConfiguration, one for storage and one for state. Because the types match, only argument
 * position tells them apart. The storage provider must come first in the constructor, in create
 * and in newInstance. Swapping them would still compile but would open the wrong databases.
 */
package garvavex.scarystories.data.impl;

import dagger.internal.Factory;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class RealmStorageProviderImpl_Factory implements Factory<RealmStorageProviderImpl> {
  private final Provider<RealmConfiguration> realmStorageConfigurationProvider;

  private final Provider<RealmConfiguration> realmStateConfigurationProvider;

  public RealmStorageProviderImpl_Factory(Provider<RealmConfiguration> realmStorageConfigurationProvider, Provider<RealmConfiguration> realmStateConfigurationProvider) {
    this.realmStorageConfigurationProvider = realmStorageConfigurationProvider;
    this.realmStateConfigurationProvider = realmStateConfigurationProvider;
  }

  @Override
  public RealmStorageProviderImpl get() {
    // Both configurations are fetched on each get, and each get yields a new provider object.
    return newInstance(realmStorageConfigurationProvider.get(), realmStateConfigurationProvider.get());
  }

  public static RealmStorageProviderImpl_Factory create(Provider<RealmConfiguration> realmStorageConfigurationProvider, Provider<RealmConfiguration> realmStateConfigurationProvider) {
    return new RealmStorageProviderImpl_Factory(realmStorageConfigurationProvider, realmStateConfigurationProvider);
  }

  public static RealmStorageProviderImpl newInstance(RealmConfiguration realmStorageConfiguration, RealmConfiguration realmStateConfiguration) {
    return new RealmStorageProviderImpl(realmStorageConfiguration, realmStateConfiguration);
  }
}
