/*
 * Supplies HistoryPresenter to the injection graph and builds a new presenter from a freshly
 * provided stories model on every get.
 */
package garvavex.scarystories.ui.presenter;

import dagger.internal.Factory;

import garvavex.scarystories.data.StoriesModel;

import javax.inject.Provider;

public final class HistoryPresenter_Factory implements Factory<HistoryPresenter> {
  private final Provider<StoriesModel> storiesModelProvider;

  public HistoryPresenter_Factory(Provider<StoriesModel> storiesModelProvider) {
    this.storiesModelProvider = storiesModelProvider;
  }

  @Override
  public HistoryPresenter get() {
    return newInstance(storiesModelProvider.get());
  }

  /**
   * Stores the provider; nothing is resolved until get.
   */
  public static HistoryPresenter_Factory create(Provider<StoriesModel> storiesModelProvider) {
    return new HistoryPresenter_Factory(storiesModelProvider);}

  /**
   * Direct construction for callers already holding a stories model.
   */
  public static HistoryPresenter newInstance(StoriesModel storiesModel) {
    return new HistoryPresenter(storiesModel);
  }
}
