/*
 * Supplies FirebaseAnalytics by fetching a Context from its provider and passing it to the
 * module's providesFirebaseAnalytics, which calls FirebaseAnalytics.getInstance for that context;
 * the returned object is null-checked. The factory stores nothing between calls.
 */
package garvavex.scarystories.di.module;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesFirebaseAnalyticsFactory
    implements Factory<FirebaseAnalytics> {
  private final DataModule module;
  private final Provider<Context> contextProvider;

  public DataModule_ProvidesFirebaseAnalyticsFactory(
      DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // The Context provider is queried on each get(), ahead of the module call.
    FirebaseAnalytics provided =
        providesFirebaseAnalytics(module, contextProvider.get());
    return provided;
  }

  public static DataModule_ProvidesFirebaseAnalyticsFactory create(
      DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvidesFirebaseAnalyticsFactory(module, contextProvider);
  }

  public static FirebaseAnalytics providesFirebaseAnalytics(
      DataModule instance, Context context) {
    // Raises NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.providesFirebaseAnalytics(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
