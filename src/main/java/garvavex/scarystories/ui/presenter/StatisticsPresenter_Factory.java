/*
 * Dagger factory for StatisticsPresenter backed by two providers. get reads both afresh and passes
 * them to newInstance, so each call returns a new presenter; create only wraps the providers, and
 * newInstance builds a presenter from dependencies already in hand.
 */
package garvavex.scarystories.ui.presenter;

import dagger.internal.Factory;

import garvavex.scarystories.data.PurchaseStorageModel;
import garvavex.scarystories.data.StoriesModel;

import javax.inject.Provider;

public final class StatisticsPresenter_Factory implements Factory<StatisticsPresenter> {
  private final Provider<StoriesModel> storiesModelProvider;

  private final Provider<PurchaseStorageModel> purchaseStorageModelProvider;

  public StatisticsPresenter_Factory(
      Provider<StoriesModel> storiesModelProvider,
      Provider<PurchaseStorageModel> purchaseStorageModelProvider) {
    this.storiesModelProvider = storiesModelProvider;
    this.purchaseStorageModelProvider = purchaseStorageModelProvider;
  }

  /**
   * Providers are read on every call; whether the models are shared depends on them.
   */
  @Override
  public StatisticsPresenter get() {
    return newInstance(storiesModelProvider.get(), purchaseStorageModelProvider.get());
  }

  public static StatisticsPresenter_Factory create(
      Provider<StoriesModel> storiesModelProvider,
      Provider<PurchaseStorageModel> purchaseStorageModelProvider) {
    return new StatisticsPresenter_Factory(storiesModelProvider, purchaseStorageModelProvider);
  }

  /**
   * Argument order follows the StatisticsPresenter constructor: stories model, then purchase
   * storage.
   */
  public static StatisticsPresenter newInstance(
      StoriesModel storiesModel, PurchaseStorageModel purchaseStorageModel) {
    return new StatisticsPresenter(storiesModel, purchaseStorageModel);
  }
}
