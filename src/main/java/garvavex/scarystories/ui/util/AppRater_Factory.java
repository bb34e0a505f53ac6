/*
 * Builds AppRater instances for Dagger: get() pulls a presenter from the provider and passes it to
 * the constructor, which registers the new rater as that presenter's view.
 */
package garvavex.scarystories.ui.util;

import dagger.internal.Factory;

import garvavex.scarystories.ui.presenter.AppRaterPresenter;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new AppRater around the provided presenter on every get().
 */
public final class AppRater_Factory implements Factory<AppRater> {
  private final Provider<AppRaterPresenter> presenterProvider;

  public AppRater_Factory(Provider<AppRaterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AppRater get() {
    // Whether raters share a presenter depends on the provider's scope.
    return newInstance(presenterProvider.get());
  }

  public static AppRater_Factory create(Provider<AppRaterPresenter> presenterProvider) {
    return new AppRater_Factory(presenterProvider);
  }

  public static AppRater newInstance(AppRaterPresenter presenter) {
    return new AppRater(presenter);
  }
}
