/*
 * Dagger factory for ReaderPresenter backed by four providers, one per constructor argument. get
 * reads each provider afresh and hands the values to newInstance in constructor order, so every
 * call yields a new presenter with whatever the providers currently return. create only wraps the
 * providers, and newInstance builds a presenter straight from dependencies already in hand.
 */
package garvavex.scarystories.ui.presenter;

import dagger.internal.Factory;

import garvavex.scarystories.data.CommonPreferences;
import garvavex.scarystories.data.PurchaseStorageModel;
import garvavex.scarystories.data.RemoteConfigModel;
import garvavex.scarystories.data.StoriesModel;

import javax.inject.Provider;

public final class ReaderPresenter_Factory implements Factory<ReaderPresenter> {
  private final Provider<StoriesModel> storiesModelProvider;

  private final Provider<CommonPreferences> commonPreferencesProvider;

  private final Provider<PurchaseStorageModel> purchaseStorageModelProvider;

  private final Provider<RemoteConfigModel> remoteConfigModelProvider;

  public ReaderPresenter_Factory(
      Provider<StoriesModel> storiesModelProvider,
      Provider<CommonPreferences> commonPreferencesProvider,
      Provider<PurchaseStorageModel> purchaseStorageModelProvider,
      Provider<RemoteConfigModel> remoteConfigModelProvider) {
    this.storiesModelProvider = storiesModelProvider;
    this.commonPreferencesProvider = commonPreferencesProvider;
    this.purchaseStorageModelProvider = purchaseStorageModelProvider;
    this.remoteConfigModelProvider = remoteConfigModelProvider;
  }

  /**
   * No presenter or dependency is cached here; any sharing comes from the providers.
   */
  @Override
  public ReaderPresenter get() {
    return newInstance(
        storiesModelProvider.get(),
        commonPreferencesProvider.get(),
        purchaseStorageModelProvider.get(),
        remoteConfigModelProvider.get());
  }

  /**
   * Static entry point that stores the providers; nothing is fetched until get.
   */
  public static ReaderPresenter_Factory create(
      Provider<StoriesModel> storiesModelProvider,
      Provider<CommonPreferences> commonPreferencesProvider,
      Provider<PurchaseStorageModel> purchaseStorageModelProvider,
      Provider<RemoteConfigModel> remoteConfigModelProvider) {
    return new ReaderPresenter_Factory(
        storiesModelProvider,
        commonPreferencesProvider,
        purchaseStorageModelProvider,
        remoteConfigModelProvider);
  }

  /**
   * Argument order must match the ReaderPresenter constructor: models, preferences, purchase
   * storage, then remote config.
   */
  public static ReaderPresenter newInstance(
      StoriesModel storiesModel,
      CommonPreferences commonPreferences,
      PurchaseStorageModel purchaseStorageModel,
      RemoteConfigModel remoteConfigModel) {
    return new ReaderPresenter(
        storiesModel, commonPreferences, purchaseStorageModel, remoteConfigModel);
  }
}
