/*
 * Dagger factory for MainPresenter that holds one provider per constructor argument. Each get asks
 * all five providers for a value and passes them to newInstance in constructor order, so every
 * call returns a new presenter. Whether those dependencies are shared between presenters depends
 * only on the providers. create wraps the providers in a factory, and newInstance lets a caller
 * build a presenter from ready-made dependencies without any providers.
 */
package garvavex.scarystories.ui.presenter;

import dagger.internal.Factory;

import garvavex.scarystories.data.AnalyticsModel;
import garvavex.scarystories.data.GetNewAppVersionUseCase;
import garvavex.scarystories.data.PurchaseStorageModel;
import garvavex.scarystories.data.RemoteConfigModel;
import garvavex.scarystories.data.StoriesModel;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  /**
   * Each provider field matches one MainPresenter constructor parameter and is read only in get.
   */
  private final Provider<StoriesModel> storiesModelProvider;

  private final Provider<RemoteConfigModel> remoteConfigModelProvider;

  private final Provider<PurchaseStorageModel> purchaseStorageModelProvider;

  private final Provider<AnalyticsModel> analyticsModelProvider;

  private final Provider<GetNewAppVersionUseCase> getNewAppVersionUseCaseProvider;

  public MainPresenter_Factory(
      Provider<StoriesModel> storiesModelProvider,
      Provider<RemoteConfigModel> remoteConfigModelProvider,
      Provider<PurchaseStorageModel> purchaseStorageModelProvider,
      Provider<AnalyticsModel> analyticsModelProvider,
      Provider<GetNewAppVersionUseCase> getNewAppVersionUseCaseProvider) {
    this.storiesModelProvider = storiesModelProvider;
    this.remoteConfigModelProvider = remoteConfigModelProvider;
    this.purchaseStorageModelProvider = purchaseStorageModelProvider;
    this.analyticsModelProvider = analyticsModelProvider;
    this.getNewAppVersionUseCaseProvider = getNewAppVersionUseCaseProvider;
  }

  /**
   * Providers are read on every call, not cached, so each presenter gets whatever the providers
   * return at that moment.
   */
  @Override
  public MainPresenter get() {
    return newInstance(
        storiesModelProvider.get(),
        remoteConfigModelProvider.get(),
        purchaseStorageModelProvider.get(),
        analyticsModelProvider.get(),
        getNewAppVersionUseCaseProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; no dependency is fetched until get.
   */
  public static MainPresenter_Factory create(
      Provider<StoriesModel> storiesModelProvider,
      Provider<RemoteConfigModel> remoteConfigModelProvider,
      Provider<PurchaseStorageModel> purchaseStorageModelProvider,
      Provider<AnalyticsModel> analyticsModelProvider,
      Provider<GetNewAppVersionUseCase> getNewAppVersionUseCaseProvider) {
    return new MainPresenter_Factory(
        storiesModelProvider,
        remoteConfigModelProvider,
        purchaseStorageModelProvider,
        analyticsModelProvider,
        getNewAppVersionUseCaseProvider);
  }

  /**
   * Argument order must match the MainPresenter constructor, since the types alone are what fix
   * each position.
   */
  public static MainPresenter newInstance(
      StoriesModel storiesModel,
      RemoteConfigModel remoteConfigModel,
      PurchaseStorageModel purchaseStorageModel,
      AnalyticsModel analyticsModel,
      GetNewAppVersionUseCase getNewAppVersionUseCase) {
    return new MainPresenter(
        storiesModel,
        remoteConfigModel,
        purchaseStorageModel,
        analyticsModel,
        getNewAppVersionUseCase);
  }
}
