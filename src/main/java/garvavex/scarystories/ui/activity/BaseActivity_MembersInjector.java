/*
 * Sets the injected navigator field on a BaseActivity. injectMembers takes a new value from the
 * provider on each call. Subclass injectors also call the static injectNavigator, so the base
 * field is filled the same way at every level.
 */
package garvavex.scarystories.ui.activity;

import dagger.MembersInjector;

import garvavex.scarystories.ui.navigation.Navigator;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<Navigator> navigatorProvider;

  public BaseActivity_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<Navigator> navigatorProvider) {
    return new BaseActivity_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(BaseActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
