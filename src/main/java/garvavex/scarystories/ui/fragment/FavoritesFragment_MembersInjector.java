/*
 * Injects a FavoritesFragment: create and the constructor keep a navigator provider and a
 * presenter provider, and injectMembers takes one instance from each and writes them into the
 * fragment.
 */
package garvavex.scarystories.ui.fragment;

import dagger.MembersInjector;

import garvavex.scarystories.ui.navigation.Navigator;
import garvavex.scarystories.ui.presenter.FavoritesPresenter;

import javax.inject.Provider;

public final class FavoritesFragment_MembersInjector implements MembersInjector<FavoritesFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<FavoritesPresenter> presenterProvider;

  public FavoritesFragment_MembersInjector(
      Provider<Navigator> navigatorProvider, Provider<FavoritesPresenter> presenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FavoritesFragment> create(
      Provider<Navigator> navigatorProvider, Provider<FavoritesPresenter> presenterProvider) {
    return new FavoritesFragment_MembersInjector(navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FavoritesFragment instance) {
    // The navigator is set through BaseFragment's injector before the fragment's own presenter
    // field.
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FavoritesFragment instance, FavoritesPresenter presenter) {
    // Assigns the field directly, so presenter must not be private and this class must share the
    // fragment's package.
    instance.presenter = presenter;
  }
}
