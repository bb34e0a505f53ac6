/*
 * Supplies CategoryStoriesPresenter to the injection graph; each get resolves the stories model,
 * common preferences and purchase storage from their providers and builds a new presenter, which
 * still needs its category id set before use.
 */
package garvavex.scarystories.ui.presenter;

import dagger.internal.Factory;

import garvavex.scarystories.data.CommonPreferences;
import garvavex.scarystories.data.PurchaseStorageModel;
import garvavex.scarystories.data.StoriesModel;

import javax.inject.Provider;

public final class CategoryStoriesPresenter_Factory implements Factory<CategoryStoriesPresenter> {
  private final Provider<StoriesModel> storiesModelProvider;

  private final Provider<CommonPreferences> commonPreferencesProvider;

  private final Provider<PurchaseStorageModel> purchaseStorageModelProvider;

  public CategoryStoriesPresenter_Factory(Provider<StoriesModel> storiesModelProvider,
      Provider<CommonPreferences> commonPreferencesProvider,
      Provider<PurchaseStorageModel> purchaseStorageModelProvider) {
    this.storiesModelProvider = storiesModelProvider;
    this.commonPreferencesProvider = commonPreferencesProvider;
    this.purchaseStorageModelProvider = purchaseStorageModelProvider;
  }

  @Override
  public CategoryStoriesPresenter get() {
    // Providers are resolved in constructor argument order on every call, with no caching here.
    return newInstance(storiesModelProvider.get(), commonPreferencesProvider.get(), purchaseStorageModelProvider.get());
  }

  /**
   * Wiring entry point; it keeps the three providers and resolves none of them yet.
   */
  public static CategoryStoriesPresenter_Factory create(
      Provider<StoriesModel> storiesModelProvider,
      Provider<CommonPreferences> commonPreferencesProvider,
      Provider<PurchaseStorageModel> purchaseStorageModelProvider) {
    return new CategoryStoriesPresenter_Factory(storiesModelProvider, commonPreferencesProvider, purchaseStorageModelProvider);}

  /**
   * Direct construction for callers that already hold all three dependencies; the category is left
   * unset.
   */
  public static CategoryStoriesPresenter newInstance(StoriesModel storiesModel,
      CommonPreferences commonPreferences, PurchaseStorageModel purchaseStorageModel) {
    return new CategoryStoriesPresenter(storiesModel, commonPreferences, purchaseStorageModel);
  }
}
