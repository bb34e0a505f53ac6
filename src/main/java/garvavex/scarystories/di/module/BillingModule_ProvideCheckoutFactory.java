/*
 * Produces an application-level Checkout: get() obtains a Billing from its provider and passes it
 * to the module's provideCheckout, rejecting a null result. No instance is retained, so repeated
 * get() calls repeat the lookup and construction.
 */
package garvavex.scarystories.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Checkout;

public final class BillingModule_ProvideCheckoutFactory implements Factory<Checkout> {
  private final BillingModule module;
  /**
   * Held as a Provider so the Billing is requested only when get() runs.
   */
  private final Provider<Billing> billingProvider;

  public BillingModule_ProvideCheckoutFactory(
      BillingModule module, Provider<Billing> billingProvider) {
    this.module = module;
    this.billingProvider = billingProvider;
  }

  @Override
  public Checkout get() {
    Checkout provided = provideCheckout(module, billingProvider.get());
    return provided;
  }

  public static BillingModule_ProvideCheckoutFactory create(
      BillingModule module, Provider<Billing> billingProvider) {
    return new BillingModule_ProvideCheckoutFactory(module, billingProvider);
  }

  public static Checkout provideCheckout(BillingModule instance, Billing billing) {
    // Throws NullPointerException with this message if provideCheckout returns null.
    return Preconditions.checkNotNull(
        instance.provideCheckout(billing),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
