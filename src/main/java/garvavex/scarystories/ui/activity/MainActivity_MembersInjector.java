/*
 * Dagger members injector that fills MainActivity's @Inject fields, including the ones it
 * inherits. injectMembers first sets the navigator through BaseActivity's injector, then the
 * checkout through BaseBillingActivity's injector, and finally the presenter. It calls each
 * provider's get once per activity instance. The injector holds only providers and no other state.
 */
package garvavex.scarystories.ui.activity;

import dagger.MembersInjector;

import garvavex.scarystories.ui.navigation.Navigator;
import garvavex.scarystories.ui.presenter.MainPresenter;

import javax.inject.Provider;

import org.solovyev.android.checkout.ActivityCheckout;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<ActivityCheckout> activityCheckoutProvider;

  private final Provider<MainPresenter> presenterProvider;

  public MainActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<ActivityCheckout> activityCheckoutProvider,
      Provider<MainPresenter> presenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.activityCheckoutProvider = activityCheckoutProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<ActivityCheckout> activityCheckoutProvider,
      Provider<MainPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(
        navigatorProvider, activityCheckoutProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseBillingActivity_MembersInjector.injectActivityCheckout(instance, activityCheckoutProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the package-private field directly, which is why this class must live in the
   * activity's package.
   */
  public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }
}
