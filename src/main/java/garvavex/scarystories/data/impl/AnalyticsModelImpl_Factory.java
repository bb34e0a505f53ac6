/*
 * Dagger factory for AnalyticsModelImpl. get pulls a FirebaseAnalytics from the provider on each
 * call and passes it to the constructor, so every get returns a new AnalyticsModelImpl. create
 * wraps a provider, and newInstance builds the model directly from a ready instance.
 */
package garvavex.scarystories.data.impl;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsModelImpl_Factory implements Factory<AnalyticsModelImpl> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public AnalyticsModelImpl_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public AnalyticsModelImpl get() {
    return newInstance(firebaseAnalyticsProvider.get());
  }

  public static AnalyticsModelImpl_Factory create(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new AnalyticsModelImpl_Factory(firebaseAnalyticsProvider);
  }

  public static AnalyticsModelImpl newInstance(FirebaseAnalytics firebaseAnalytics) {
    return new AnalyticsModelImpl(firebaseAnalytics);
  }
}
