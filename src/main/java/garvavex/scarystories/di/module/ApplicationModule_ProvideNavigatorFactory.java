package garvavex.scarystories.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import garvavex.scarystories.ui.navigation.Navigator;

/**
 * Factory for the Navigator binding; each get() asks the module for a new Navigator, so sharing
 * comes from the scoped provider around it.
 */
public final class ApplicationModule_ProvideNavigatorFactory implements Factory<Navigator> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideNavigatorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Navigator get() {
    return provideNavigator(module);
  }

  public static ApplicationModule_ProvideNavigatorFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideNavigatorFactory(module);
  }

  public static Navigator provideNavigator(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNavigator(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
