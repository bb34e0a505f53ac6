/*
 * Serves GetNewAppVersionUseCase by fetching a GetNewAppVersionUseCaseImpl from its provider and
 * passing it through the module's provideGetNewAppVersionUseCase, which returns the same object.
 * The module method carries no scope and this factory caches nothing, so every get() goes back to
 * the implementation provider.
 */
package garvavex.scarystories.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import garvavex.scarystories.data.GetNewAppVersionUseCase;
import garvavex.scarystories.data.impl.GetNewAppVersionUseCaseImpl;

import javax.inject.Provider;

public final class DataModule_ProvideGetNewAppVersionUseCaseFactory
    implements Factory<GetNewAppVersionUseCase> {
  private final DataModule module;
  /**
   * Supplies the concrete use case; it is requested only from inside get().
   */
  private final Provider<GetNewAppVersionUseCaseImpl> getNewAppVersionUseCaseProvider;

  public DataModule_ProvideGetNewAppVersionUseCaseFactory(
      DataModule module,
      Provider<GetNewAppVersionUseCaseImpl> getNewAppVersionUseCaseProvider) {
    this.module = module;
    this.getNewAppVersionUseCaseProvider = getNewAppVersionUseCaseProvider;
  }

  @Override
  public GetNewAppVersionUseCase get() {
    GetNewAppVersionUseCase provided =
        provideGetNewAppVersionUseCase(module, getNewAppVersionUseCaseProvider.get());
    return provided;
  }

  public static DataModule_ProvideGetNewAppVersionUseCaseFactory create(
      DataModule module,
      Provider<GetNewAppVersionUseCaseImpl> getNewAppVersionUseCaseProvider) {
    // Static creation path that wraps the module and provider without resolving either.
    return new DataModule_ProvideGetNewAppVersionUseCaseFactory(module, getNewAppVersionUseCaseProvider);
  }

  public static GetNewAppVersionUseCase provideGetNewAppVersionUseCase(
      DataModule instance, GetNewAppVersionUseCaseImpl usecase) {
    // Rejects a null use case with a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideGetNewAppVersionUseCase(usecase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
