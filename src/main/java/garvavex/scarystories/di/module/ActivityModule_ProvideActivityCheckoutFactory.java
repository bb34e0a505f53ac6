/*
 * Supplies an ActivityCheckout by pulling an Activity and a Billing from their providers and
 * passing both to the module's provideActivityCheckout, then null-checking the result. The factory
 * itself caches nothing, so each get() builds a new checkout.
 */
package garvavex.scarystories.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.Billing;

public final class ActivityModule_ProvideActivityCheckoutFactory
    implements Factory<ActivityCheckout> {

  private final ActivityModule module;
  private final Provider<Activity> activityProvider;
  private final Provider<Billing> billingProvider;

  public ActivityModule_ProvideActivityCheckoutFactory(
      ActivityModule module,
      Provider<Activity> activityProvider,
      Provider<Billing> billingProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.billingProvider = billingProvider;
  }

  @Override
  public ActivityCheckout get() {
    // Both providers are resolved on every call, activity first and billing second, before the
    // module method runs.
    ActivityCheckout provided =
        provideActivityCheckout(module, activityProvider.get(), billingProvider.get());
    return provided;
  }

  public static ActivityModule_ProvideActivityCheckoutFactory create(
      ActivityModule module,
      Provider<Activity> activityProvider,
      Provider<Billing> billingProvider) {
    return new ActivityModule_ProvideActivityCheckoutFactory(
        module,
        activityProvider,
        billingProvider);
  }

  public static ActivityCheckout provideActivityCheckout(
      ActivityModule instance,
      Activity activity,
      Billing billing) {
    // A null from the module method becomes a NullPointerException here instead of a null
    // dependency.
    return Preconditions.checkNotNull(
        instance.provideActivityCheckout(activity, billing),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
