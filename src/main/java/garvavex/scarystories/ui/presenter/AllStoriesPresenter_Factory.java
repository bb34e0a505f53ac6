/*
 * Builds AllStoriesPresenter instances for the injection graph: each get call pulls a value from
 * each of the three providers and passes them to the constructor, so the providers decide whether
 * those dependencies are shared.
 */
package garvavex.scarystories.ui.presenter;

import dagger.internal.Factory;

import garvavex.scarystories.data.CommonPreferences;
import garvavex.scarystories.data.PurchaseStorageModel;
import garvavex.scarystories.data.StoriesModel;

import javax.inject.Provider;

public final class AllStoriesPresenter_Factory implements Factory<AllStoriesPresenter> {
  private final Provider<StoriesModel> storiesModelProvider;

  private final Provider<CommonPreferences> commonPreferencesProvider;

  private final Provider<PurchaseStorageModel> purchaseStorageModelProvider;

  public AllStoriesPresenter_Factory(Provider<StoriesModel> storiesModelProvider,
      Provider<CommonPreferences> commonPreferencesProvider,
      Provider<PurchaseStorageModel> purchaseStorageModelProvider) {
    this.storiesModelProvider = storiesModelProvider;
    this.commonPreferencesProvider = commonPreferencesProvider;
    this.purchaseStorageModelProvider = purchaseStorageModelProvider;
  }

  @Override
  public AllStoriesPresenter get() {
    // Providers are queried in constructor argument order: stories model, preferences, then
    // purchase storage.
    return newInstance(storiesModelProvider.get(), commonPreferencesProvider.get(), purchaseStorageModelProvider.get());
  }

  /**
   * Static entry point for wiring; it only stores the providers and calls none of them until get.
   */
  public static AllStoriesPresenter_Factory create(
      Provider<StoriesModel> storiesModelProvider,
      Provider<CommonPreferences> commonPreferencesProvider,
      Provider<PurchaseStorageModel> purchaseStorageModelProvider) {
    return new AllStoriesPresenter_Factory(storiesModelProvider, commonPreferencesProvider, purchaseStorageModelProvider);}

  /**
   * Direct construction path that skips providers, for callers already holding the three
   * dependencies.
   */
  public static AllStoriesPresenter newInstance(StoriesModel storiesModel,
      CommonPreferences commonPreferences, PurchaseStorageModel purchaseStorageModel) {
    return new AllStoriesPresenter(storiesModel, commonPreferences, purchaseStorageModel);
  }
}
