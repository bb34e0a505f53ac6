/*
 * Resolves AnalyticsModel by asking its provider for an AnalyticsModelImpl and returning it
 * through the module's providesAnalyticsModel, which passes the object back unchanged, then
 * null-checking it. No state besides the module and the provider is kept.
 */
package garvavex.scarystories.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import garvavex.scarystories.data.AnalyticsModel;
import garvavex.scarystories.data.impl.AnalyticsModelImpl;

import javax.inject.Provider;

public final class DataModule_ProvidesAnalyticsModelFactory
    implements Factory<AnalyticsModel> {
  private final DataModule module;
  private final Provider<AnalyticsModelImpl> analyticsModelProvider;

  public DataModule_ProvidesAnalyticsModelFactory(
      DataModule module, Provider<AnalyticsModelImpl> analyticsModelProvider) {
    this.module = module;
    this.analyticsModelProvider = analyticsModelProvider;
  }

  @Override
  public AnalyticsModel get() {
    // Every get() asks the implementation provider again; this factory adds no caching.
    AnalyticsModel provided =
        providesAnalyticsModel(module, analyticsModelProvider.get());
    return provided;
  }

  /**
   * Builds the factory only; neither the module nor the provider is invoked yet.
   */
  public static DataModule_ProvidesAnalyticsModelFactory create(
      DataModule module, Provider<AnalyticsModelImpl> analyticsModelProvider) {
    return new DataModule_ProvidesAnalyticsModelFactory(module, analyticsModelProvider);
  }

  public static AnalyticsModel providesAnalyticsModel(
      DataModule instance, AnalyticsModelImpl impl) {
    // A null analytics model raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesAnalyticsModel(impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
