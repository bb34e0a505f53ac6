/*
 * Binds PurchaseStorageModel to PurchaseStorageModelImpl: get() takes an implementation from its
 * provider, passes it through the module's providePurchaseStorageModel, which returns it as is,
 * and null-checks the result before returning. Each get() repeats this, since the factory keeps no
 * value.
 */
package garvavex.scarystories.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import garvavex.scarystories.data.PurchaseStorageModel;
import garvavex.scarystories.data.impl.PurchaseStorageModelImpl;

import javax.inject.Provider;

public final class DataModule_ProvidePurchaseStorageModelFactory
    implements Factory<PurchaseStorageModel> {
  private final DataModule module;
  /**
   * Resolved per get() call; creating the factory does not create the storage model.
   */
  private final Provider<PurchaseStorageModelImpl> purchaseStorageModelProvider;

  public DataModule_ProvidePurchaseStorageModelFactory(
      DataModule module,
      Provider<PurchaseStorageModelImpl> purchaseStorageModelProvider) {
    this.module = module;
    this.purchaseStorageModelProvider = purchaseStorageModelProvider;
  }

  @Override
  public PurchaseStorageModel get() {
    PurchaseStorageModel provided =
        providePurchaseStorageModel(module, purchaseStorageModelProvider.get());
    return provided;
  }

  public static DataModule_ProvidePurchaseStorageModelFactory create(
      DataModule module,
      Provider<PurchaseStorageModelImpl> purchaseStorageModelProvider) {
    return new DataModule_ProvidePurchaseStorageModelFactory(module, purchaseStorageModelProvider);
  }

  public static PurchaseStorageModel providePurchaseStorageModel(
      DataModule instance, PurchaseStorageModelImpl impl) {
    // A null from the module method surfaces as a NullPointerException here.
    return Preconditions.checkNotNull(
        instance.providePurchaseStorageModel(impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
