/*
 * Fills an AllStoriesFragment's injected fields. injectMembers takes a Navigator and an
 * AllStoriesPresenter from their providers and stores them, reusing the base-class injector for
 * the inherited navigator field.
 */
package garvavex.scarystories.ui.fragment;

import dagger.MembersInjector;

import garvavex.scarystories.ui.navigation.Navigator;
import garvavex.scarystories.ui.presenter.AllStoriesPresenter;

import javax.inject.Provider;

public final class AllStoriesFragment_MembersInjector implements MembersInjector<AllStoriesFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<AllStoriesPresenter> presenterProvider;

  public AllStoriesFragment_MembersInjector(
      Provider<Navigator> navigatorProvider, Provider<AllStoriesPresenter> presenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AllStoriesFragment> create(
      Provider<Navigator> navigatorProvider, Provider<AllStoriesPresenter> presenterProvider) {
    return new AllStoriesFragment_MembersInjector(navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AllStoriesFragment instance) {
    // Sets the base field first, then the subclass's own, asking each provider again on every
    // call.
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so it can be called without an injector instance; the value is stored exactly as given.
   */
  public static void injectPresenter(AllStoriesFragment instance, AllStoriesPresenter presenter) {
    instance.presenter = presenter;
  }
}
