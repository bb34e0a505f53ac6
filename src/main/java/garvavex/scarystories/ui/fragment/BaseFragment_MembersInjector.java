/*
 * Sets the injected Navigator field of a BaseFragment from its provider. injectNavigator is static
 * so that subclass injectors can reuse it for the inherited field.
 */
package garvavex.scarystories.ui.fragment;

import dagger.MembersInjector;

import garvavex.scarystories.ui.navigation.Navigator;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<Navigator> navigatorProvider;

  public BaseFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<Navigator> navigatorProvider) {
    return new BaseFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(BaseFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
