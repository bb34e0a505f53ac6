/*
 * Injects a CategoriesFragment: the constructor and create only store a navigator provider and a
 * presenter provider, and injectMembers asks each for an instance and writes it into the fragment.
 * The navigator goes through BaseFragment's injector, the presenter straight into the field.
 */
package garvavex.scarystories.ui.fragment;

import dagger.MembersInjector;

import garvavex.scarystories.ui.navigation.Navigator;
import garvavex.scarystories.ui.presenter.CategoriesPresenter;

import javax.inject.Provider;

public final class CategoriesFragment_MembersInjector
    implements MembersInjector<CategoriesFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<CategoriesPresenter> presenterProvider;

  public CategoriesFragment_MembersInjector(
      Provider<Navigator> navigatorProvider, Provider<CategoriesPresenter> presenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CategoriesFragment> create(
      Provider<Navigator> navigatorProvider, Provider<CategoriesPresenter> presenterProvider) {
    return new CategoriesFragment_MembersInjector(navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CategoriesFragment instance) {
    // The base-class field is filled first, then this fragment's own.
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      CategoriesFragment instance, CategoriesPresenter presenter) {
    // A direct field write, so presenter must stay non-private and this class must stay in the
    // same package.
    instance.presenter = presenter;
  }
}
