/*
 * Builds FavoritesPresenter instances for the injection graph; every get asks each of its three
 * providers for a value and passes them to the constructor, so any sharing of those dependencies
 * depends on how the providers are scoped.
 */
package garvavex.scarystories.ui.presenter;

import dagger.internal.Factory;

import garvavex.scarystories.data.CommonPreferences;
import garvavex.scarystories.data.PurchaseStorageModel;
import garvavex.scarystories.data.StoriesModel;

import javax.inject.Provider;

public final class FavoritesPresenter_Factory implements Factory<FavoritesPresenter> {
  private final Provider<StoriesModel> storiesModelProvider;

  private final Provider<CommonPreferences> commonPreferencesProvider;

  private final Provider<PurchaseStorageModel> purchaseStorageModelProvider;

  public FavoritesPresenter_Factory(Provider<StoriesModel> storiesModelProvider,
      Provider<CommonPreferences> commonPreferencesProvider,
      Provider<PurchaseStorageModel> purchaseStorageModelProvider) {
    this.storiesModelProvider = storiesModelProvider;
    this.commonPreferencesProvider = commonPreferencesProvider;
    this.purchaseStorageModelProvider = purchaseStorageModelProvider;
  }

  @Override
  public FavoritesPresenter get() {
    // Argument order matters: stories model, then common preferences, then purchase storage.
    return newInstance(storiesModelProvider.get(), commonPreferencesProvider.get(), purchaseStorageModelProvider.get());
  }

  /**
   * Static wiring entry point; it stores the providers and does not resolve them.
   */
  public static FavoritesPresenter_Factory create(
      Provider<StoriesModel> storiesModelProvider,
      Provider<CommonPreferences> commonPreferencesProvider,
      Provider<PurchaseStorageModel> purchaseStorageModelProvider) {
    return new FavoritesPresenter_Factory(storiesModelProvider, commonPreferencesProvider, purchaseStorageModelProvider);}

  /**
   * Builds the presenter directly from already resolved dependencies, skipping providers.
   */
  public static FavoritesPresenter newInstance(StoriesModel storiesModel,
      CommonPreferences commonPreferences, PurchaseStorageModel purchaseStorageModel) {
    return new FavoritesPresenter(storiesModel, commonPreferences, purchaseStorageModel);
  }
}
