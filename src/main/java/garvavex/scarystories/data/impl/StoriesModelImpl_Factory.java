/*
 * Implements Dagger's Factory for StoriesModelImpl by holding one Provider per constructor
 * argument. get() asks each provider for a value on every call and passes the five values, in
 * constructor order, to newInstance, so each call builds a new StoriesModelImpl.
 */
package garvavex.scarystories.data.impl;

import android.content.Context;

import dagger.internal.Factory;

import garvavex.scarystories.data.CommonPreferences;
import garvavex.scarystories.executor.PostExecutionThread;
import garvavex.scarystories.executor.ThreadExecutor;

import javax.inject.Provider;

public final class StoriesModelImpl_Factory implements Factory<StoriesModelImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<PostExecutionThread> uiThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<CommonPreferences> commonPreferencesProvider;

  private final Provider<RealmStorageProviderImpl> realmStorageProvider;

  public StoriesModelImpl_Factory(
      Provider<Context> contextProvider,
      Provider<PostExecutionThread> uiThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<CommonPreferences> commonPreferencesProvider,
      Provider<RealmStorageProviderImpl> realmStorageProvider) {
    this.contextProvider = contextProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.commonPreferencesProvider = commonPreferencesProvider;
    this.realmStorageProvider = realmStorageProvider;
  }

  @Override
  public StoriesModelImpl get() {
    return newInstance(
        contextProvider.get(),
        uiThreadProvider.get(),
        threadExecutorProvider.get(),
        commonPreferencesProvider.get(),
        realmStorageProvider.get());
  }

  /**
   * Static entry point that wraps the five providers without asking any of them for a value yet.
   */
  public static StoriesModelImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<PostExecutionThread> uiThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<CommonPreferences> commonPreferencesProvider,
      Provider<RealmStorageProviderImpl> realmStorageProvider) {
    return new StoriesModelImpl_Factory(
        contextProvider,
        uiThreadProvider,
        threadExecutorProvider,
        commonPreferencesProvider,
        realmStorageProvider);
  }

  /**
   * Builds the model straight from values that are already resolved, without going through the
   * providers.
   */
  public static StoriesModelImpl newInstance(
      Context context,
      PostExecutionThread uiThread,
      ThreadExecutor threadExecutor,
      CommonPreferences commonPreferences,
      RealmStorageProviderImpl realmStorageProvider) {
    return new StoriesModelImpl(
        context, uiThread, threadExecutor, commonPreferences, realmStorageProvider);
  }
}
