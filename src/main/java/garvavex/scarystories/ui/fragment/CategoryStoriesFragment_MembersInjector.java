/*
 * Injects a CategoryStoriesFragment by taking a navigator and a category-stories presenter from
 * their providers and writing them into the fragment. The constructor and create only store the
 * providers; nothing is fetched until injectMembers runs.
 */
package garvavex.scarystories.ui.fragment;

import dagger.MembersInjector;

import garvavex.scarystories.ui.navigation.Navigator;
import garvavex.scarystories.ui.presenter.CategoryStoriesPresenter;

import javax.inject.Provider;

public final class CategoryStoriesFragment_MembersInjector
    implements MembersInjector<CategoryStoriesFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<CategoryStoriesPresenter> presenterProvider;

  public CategoryStoriesFragment_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<CategoryStoriesPresenter> presenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CategoryStoriesFragment> create(
      Provider<Navigator> navigatorProvider,
      Provider<CategoryStoriesPresenter> presenterProvider) {
    return new CategoryStoriesFragment_MembersInjector(navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CategoryStoriesFragment instance) {
    // The navigator goes into the base-class field through BaseFragment's injector, then the
    // presenter into this fragment's own field.
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      CategoryStoriesFragment instance, CategoryStoriesPresenter presenter) {
    // A direct write, so the target field must stay non-private and in this package.
    instance.presenter = presenter;
  }
}
