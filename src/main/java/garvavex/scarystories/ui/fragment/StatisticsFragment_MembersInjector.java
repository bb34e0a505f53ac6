/*
 * Dagger members injector for StatisticsFragment: injectMembers takes the navigator and the
 * presenter from their Providers and writes them into the fragment. The navigator goes through
 * BaseFragment_MembersInjector, and the presenter goes straight into the package-private field.
 */
package garvavex.scarystories.ui.fragment;

import dagger.MembersInjector;

import garvavex.scarystories.ui.navigation.Navigator;
import garvavex.scarystories.ui.presenter.StatisticsPresenter;

import javax.inject.Provider;

public final class StatisticsFragment_MembersInjector implements MembersInjector<StatisticsFragment> {
  /**
   * get() is called on each injectMembers call, so the provider's scoping decides whether
   * instances are shared.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<StatisticsPresenter> presenterProvider;

  public StatisticsFragment_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<StatisticsPresenter> presenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StatisticsFragment> create(
      Provider<Navigator> navigatorProvider,
      Provider<StatisticsPresenter> presenterProvider) {
    return new StatisticsFragment_MembersInjector(navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(StatisticsFragment instance) {
    // The base class field is filled before the presenter.
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StatisticsFragment instance, StatisticsPresenter presenter) {
    instance.presenter = presenter;
  }
}
