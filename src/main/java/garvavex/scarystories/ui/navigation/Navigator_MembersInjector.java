/*
 * Performs member injection on a Navigator by calling its argument-free injection method, so no
 * providers are held.
 */
package garvavex.scarystories.ui.navigation;

import dagger.MembersInjector;

public final class Navigator_MembersInjector implements MembersInjector<Navigator> {
  @Override
  public void injectMembers(Navigator instance) {
    injectNavigator(instance);
  }

  public static MembersInjector<Navigator> create() {
    return new Navigator_MembersInjector();}

  public static void injectNavigator(Navigator instance) {
    instance.Navigator();
  }
}
