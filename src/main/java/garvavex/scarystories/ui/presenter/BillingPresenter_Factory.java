/*
 * Supplies BillingPresenter to the injection graph and reads one value from each of its two
 * providers on every get, so each call yields a new presenter.
 */
package garvavex.scarystories.ui.presenter;

import dagger.internal.Factory;

import garvavex.scarystories.data.PurchaseStorageModel;
import garvavex.scarystories.data.RemoteConfigModel;

import javax.inject.Provider;

public final class BillingPresenter_Factory implements Factory<BillingPresenter> {
  private final Provider<PurchaseStorageModel> purchaseStorageModelProvider;

  private final Provider<RemoteConfigModel> remoteConfigModelProvider;

  public BillingPresenter_Factory(Provider<PurchaseStorageModel> purchaseStorageModelProvider,
      Provider<RemoteConfigModel> remoteConfigModelProvider) {
    this.purchaseStorageModelProvider = purchaseStorageModelProvider;
    this.remoteConfigModelProvider = remoteConfigModelProvider;
  }

  @Override
  public BillingPresenter get() {
    // Purchase storage is resolved before remote config, matching the constructor order.
    return newInstance(purchaseStorageModelProvider.get(), remoteConfigModelProvider.get());
  }

  /**
   * Only stores the providers; nothing is read from them until get is called.
   */
  public static BillingPresenter_Factory create(
      Provider<PurchaseStorageModel> purchaseStorageModelProvider,
      Provider<RemoteConfigModel> remoteConfigModelProvider) {
    return new BillingPresenter_Factory(purchaseStorageModelProvider, remoteConfigModelProvider);}

  /**
   * Builds a presenter straight from already resolved purchase storage and remote config, without
   * providers.
   */
  public static BillingPresenter newInstance(PurchaseStorageModel purchaseStorageModel,
      RemoteConfigModel remoteConfigModel) {
    return new BillingPresenter(purchaseStorageModel, remoteConfigModel);
  }
}
