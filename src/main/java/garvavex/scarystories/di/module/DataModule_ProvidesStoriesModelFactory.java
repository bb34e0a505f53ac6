/*
 * Adapts DataModule.providesStoriesModel to Dagger's Factory interface, exposing a
 * StoriesModelImpl as the StoriesModel interface. get draws the implementation from the injected
 * Provider and passes it through the module. The static method lets callers that already hold an
 * implementation skip the Provider.
 */
package garvavex.scarystories.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import garvavex.scarystories.data.StoriesModel;
import garvavex.scarystories.data.impl.StoriesModelImpl;

import javax.inject.Provider;

public final class DataModule_ProvidesStoriesModelFactory implements Factory<StoriesModel> {
  private final DataModule module;

  private final Provider<StoriesModelImpl> storiesModelProvider;

  public DataModule_ProvidesStoriesModelFactory(
      DataModule module,
      Provider<StoriesModelImpl> storiesModelProvider) {
    this.module = module;
    this.storiesModelProvider = storiesModelProvider;
  }

  @Override
  public StoriesModel get() {
    // The Provider is called on every get, because this factory stores no result.
    return providesStoriesModel(module, storiesModelProvider.get());
  }

  public static DataModule_ProvidesStoriesModelFactory create(
      DataModule module,
      Provider<StoriesModelImpl> storiesModelProvider) {
    return new DataModule_ProvidesStoriesModelFactory(module, storiesModelProvider);
  }

  /**
   * A null from the module is turned into a NullPointerException with the message below.
   */
  public static StoriesModel providesStoriesModel(
      DataModule instance,
      StoriesModelImpl storiesModel) {
    return Preconditions.checkNotNull(
        instance.providesStoriesModel(storiesModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
