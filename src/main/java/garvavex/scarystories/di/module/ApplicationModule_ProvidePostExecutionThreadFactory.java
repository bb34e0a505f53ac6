/*
 * Exposes a UIThread as the PostExecutionThread binding: get() fetches a UIThread from its
 * provider and hands it to the module's providePostExecutionThread, whose result is null-checked.
 * Nothing is cached here, so each get() repeats both steps.
 */
package garvavex.scarystories.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import garvavex.scarystories.executor.PostExecutionThread;
import garvavex.scarystories.executor.UIThread;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePostExecutionThreadFactory
    implements Factory<PostExecutionThread> {
  private final ApplicationModule module;
  /**
   * Resolved lazily inside get(), so no UIThread is built when the factory is created.
   */
  private final Provider<UIThread> uiThreadProvider;

  public ApplicationModule_ProvidePostExecutionThreadFactory(
      ApplicationModule module, Provider<UIThread> uiThreadProvider) {
    this.module = module;
    this.uiThreadProvider = uiThreadProvider;
  }

  @Override
  public PostExecutionThread get() {
    PostExecutionThread provided =
        providePostExecutionThread(module, uiThreadProvider.get());
    return provided;
  }

  public static ApplicationModule_ProvidePostExecutionThreadFactory create(
      ApplicationModule module, Provider<UIThread> uiThreadProvider) {
    return new ApplicationModule_ProvidePostExecutionThreadFactory(module, uiThreadProvider);
  }

  public static PostExecutionThread providePostExecutionThread(
      ApplicationModule instance, UIThread uiThread) {
    // Fails fast with a NullPointerException if the module returns null.
    return Preconditions.checkNotNull(
        instance.providePostExecutionThread(uiThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
