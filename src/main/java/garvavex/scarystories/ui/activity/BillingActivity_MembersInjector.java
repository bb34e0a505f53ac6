/*
 * Injects the three fields of a BillingActivity in class order: the navigator through
 * BaseActivity's injector, the checkout through BaseBillingActivity's injector, then the
 * presenter. Reusing the parent classes' static methods sets each field the same way at every
 * level. Each injectMembers call takes one new value from each provider.
 */
package garvavex.scarystories.ui.activity;

import dagger.MembersInjector;

import garvavex.scarystories.ui.navigation.Navigator;
import garvavex.scarystories.ui.presenter.BillingPresenter;

import javax.inject.Provider;

import org.solovyev.android.checkout.ActivityCheckout;

public final class BillingActivity_MembersInjector implements MembersInjector<BillingActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<ActivityCheckout> activityCheckoutProvider;

  private final Provider<BillingPresenter> presenterProvider;

  public BillingActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<ActivityCheckout> activityCheckoutProvider,
      Provider<BillingPresenter> presenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.activityCheckoutProvider = activityCheckoutProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BillingActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<ActivityCheckout> activityCheckoutProvider,
      Provider<BillingPresenter> presenterProvider) {
    return new BillingActivity_MembersInjector(
        navigatorProvider, activityCheckoutProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BillingActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseBillingActivity_MembersInjector.injectActivityCheckout(
        instance, activityCheckoutProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Public and static so that it can be called with a presenter that is already built, without a
   * provider.
   */
  public static void injectPresenter(BillingActivity instance, BillingPresenter presenter) {
    instance.presenter = presenter;
  }
}
