/*
 * Supplies CategoriesPresenter to the injection graph and builds a new presenter from a freshly
 * provided stories model on every get.
 */
package garvavex.scarystories.ui.presenter;

import dagger.internal.Factory;

import garvavex.scarystories.data.StoriesModel;

import javax.inject.Provider;

public final class CategoriesPresenter_Factory implements Factory<CategoriesPresenter> {
  private final Provider<StoriesModel> storiesModelProvider;

  public CategoriesPresenter_Factory(Provider<StoriesModel> storiesModelProvider) {
    this.storiesModelProvider = storiesModelProvider;
  }

  @Override
  public CategoriesPresenter get() {
    return newInstance(storiesModelProvider.get());
  }

  /**
   * Stores the provider only; the stories model is not requested until get.
   */
  public static CategoriesPresenter_Factory create(Provider<StoriesModel> storiesModelProvider) {
    return new CategoriesPresenter_Factory(storiesModelProvider);}

  /**
   * Bypasses the provider, for callers already holding a stories model.
   */
  public static CategoriesPresenter newInstance(StoriesModel storiesModel) {
    return new CategoriesPresenter(storiesModel);
  }
}
