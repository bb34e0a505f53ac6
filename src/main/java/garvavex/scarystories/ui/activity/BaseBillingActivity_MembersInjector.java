/*
 * Fills both injected fields of a BaseBillingActivity: the navigator declared in BaseActivity, set
 * through that class's static injector, and the billing checkout. The base field is set first,
 * then this class's own. Each injectMembers call takes a new value from each provider. Subclass
 * injectors reuse the static injectActivityCheckout.
 */
package garvavex.scarystories.ui.activity;

import dagger.MembersInjector;

import garvavex.scarystories.ui.navigation.Navigator;

import javax.inject.Provider;

import org.solovyev.android.checkout.ActivityCheckout;

public final class BaseBillingActivity_MembersInjector
    implements MembersInjector<BaseBillingActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<ActivityCheckout> activityCheckoutProvider;

  public BaseBillingActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<ActivityCheckout> activityCheckoutProvider) {
    this.navigatorProvider = navigatorProvider;
    this.activityCheckoutProvider = activityCheckoutProvider;
  }

  public static MembersInjector<BaseBillingActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<ActivityCheckout> activityCheckoutProvider) {
    return new BaseBillingActivity_MembersInjector(navigatorProvider, activityCheckoutProvider);
  }

  @Override
  public void injectMembers(BaseBillingActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectActivityCheckout(instance, activityCheckoutProvider.get());
  }

  public static void injectActivityCheckout(
      BaseBillingActivity instance, ActivityCheckout activityCheckout) {
    instance.activityCheckout = activityCheckout;
  }
}
