/*
 * Creates a Billing by taking a Context from its provider and calling the module's provideBilling,
 * then null-checking the result. This factory itself caches nothing, so each get() constructs
 * another Billing.
 */
package garvavex.scarystories.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.solovyev.android.checkout.Billing;

public final class BillingModule_ProvideBillingFactory implements Factory<Billing> {
  private final BillingModule module;
  private final Provider<Context> contextProvider;

  public BillingModule_ProvideBillingFactory(
      BillingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Billing get() {
    // The Context is fetched on every call, so each new Billing gets whatever the context provider
    // returns at that moment.
    Billing provided = provideBilling(module, contextProvider.get());
    return provided;
  }

  public static BillingModule_ProvideBillingFactory create(
      BillingModule module, Provider<Context> contextProvider) {
    return new BillingModule_ProvideBillingFactory(module, contextProvider);
  }

  public static Billing provideBilling(BillingModule instance, Context context) {
    // Guards against a null Billing with a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideBilling(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
