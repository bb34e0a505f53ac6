/*
 * Dagger factory for GetNewAppVersionUseCaseImpl, holding one provider for each constructor
 * dependency. get asks every provider for a value at call time and passes the values to
 * newInstance in constructor order: remote config, common preferences, thread executor,
 * post-execution thread. Each get therefore yields a fresh use case. create builds the factory
 * from providers, and newInstance builds the use case directly from ready values.
 */
package garvavex.scarystories.data.impl;

import dagger.internal.Factory;

import garvavex.scarystories.data.CommonPreferences;
import garvavex.scarystories.data.RemoteConfigModel;
import garvavex.scarystories.executor.PostExecutionThread;
import garvavex.scarystories.executor.ThreadExecutor;

import javax.inject.Provider;

public final class GetNewAppVersionUseCaseImpl_Factory implements Factory<GetNewAppVersionUseCaseImpl> {
  private final Provider<RemoteConfigModel> remoteConfigModelProvider;

  private final Provider<CommonPreferences> commonPreferencesProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetNewAppVersionUseCaseImpl_Factory(
      Provider<RemoteConfigModel> remoteConfigModelProvider,
      Provider<CommonPreferences> commonPreferencesProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.remoteConfigModelProvider = remoteConfigModelProvider;
    this.commonPreferencesProvider = commonPreferencesProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetNewAppVersionUseCaseImpl get() {
    // Each provider's get runs here, so the values are fetched for every new use case rather than
    // once when the factory is created.
    return newInstance(
        remoteConfigModelProvider.get(),
        commonPreferencesProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static GetNewAppVersionUseCaseImpl_Factory create(
      Provider<RemoteConfigModel> remoteConfigModelProvider,
      Provider<CommonPreferences> commonPreferencesProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetNewAppVersionUseCaseImpl_Factory(
        remoteConfigModelProvider,
        commonPreferencesProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public static GetNewAppVersionUseCaseImpl newInstance(
      RemoteConfigModel remoteConfigModel,
      CommonPreferences commonPreferences,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // The argument order mirrors the constructor, with remote config first and preferences second,
    // although the use case class declares its preferences field first.
    return new GetNewAppVersionUseCaseImpl(
        remoteConfigModel, commonPreferences, threadExecutor, postExecutionThread);
  }
}
