/*
 * Injects a HistoryFragment: the constructor and create store a navigator provider and a presenter
 * provider, and injectMembers takes an instance from each and writes both into the fragment.
 */
package garvavex.scarystories.ui.fragment;

import dagger.MembersInjector;

import garvavex.scarystories.ui.navigation.Navigator;
import garvavex.scarystories.ui.presenter.HistoryPresenter;

import javax.inject.Provider;

public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<HistoryPresenter> presenterProvider;

  public HistoryFragment_MembersInjector(
      Provider<Navigator> navigatorProvider, Provider<HistoryPresenter> presenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HistoryFragment> create(
      Provider<Navigator> navigatorProvider, Provider<HistoryPresenter> presenterProvider) {
    return new HistoryFragment_MembersInjector(navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HistoryFragment instance) {
    // The base-class navigator is filled first, then the presenter.
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HistoryFragment instance, HistoryPresenter presenter) {
    // A direct field write, so presenter has to stay non-private and in this package.
    instance.presenter = presenter;
  }
}
