/*
 * Dagger members injector for ReaderFragment: injectMembers takes a value from each Provider and
 * writes the navigator, through BaseFragment_MembersInjector, then the presenter and the app rater
 * into the fragment. The static inject methods assign the fragment's package-private fields
 * directly, which is why those @Inject fields are not private.
 */
package garvavex.scarystories.ui.fragment;

import dagger.MembersInjector;

import garvavex.scarystories.ui.navigation.Navigator;
import garvavex.scarystories.ui.presenter.ReaderPresenter;
import garvavex.scarystories.ui.util.AppRater;

import javax.inject.Provider;

public final class ReaderFragment_MembersInjector implements MembersInjector<ReaderFragment> {
  /**
   * Providers are kept for the injector's lifetime; get() is called on every injectMembers call,
   * so the provider's own scoping decides whether fragments share an instance.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<ReaderPresenter> presenterProvider;

  private final Provider<AppRater> appRaterProvider;

  public ReaderFragment_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<ReaderPresenter> presenterProvider,
      Provider<AppRater> appRaterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
    this.appRaterProvider = appRaterProvider;
  }

  public static MembersInjector<ReaderFragment> create(
      Provider<Navigator> navigatorProvider,
      Provider<ReaderPresenter> presenterProvider,
      Provider<AppRater> appRaterProvider) {
    return new ReaderFragment_MembersInjector(
        navigatorProvider, presenterProvider, appRaterProvider);
  }

  @Override
  public void injectMembers(ReaderFragment instance) {
    // Fills the base class field first and then this class's own fields.
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAppRater(instance, appRaterProvider.get());
  }

  /**
   * Writes the field directly; no null check is made, so whatever the provider returned is stored.
   */
  public static void injectPresenter(ReaderFragment instance, ReaderPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAppRater(ReaderFragment instance, AppRater appRater) {
    instance.appRater = appRater;
  }
}
