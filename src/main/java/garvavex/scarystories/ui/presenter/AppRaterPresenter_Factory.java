/*
 * Supplies AppRaterPresenter to the injection graph and creates a new presenter on every get,
 * using a fresh rater-preferences value from the provider.
 */
package garvavex.scarystories.ui.presenter;

import dagger.internal.Factory;

import garvavex.scarystories.data.AppRaterPreferences;

import javax.inject.Provider;

public final class AppRaterPresenter_Factory implements Factory<AppRaterPresenter> {
  private final Provider<AppRaterPreferences> appRaterPreferencesProvider;

  public AppRaterPresenter_Factory(Provider<AppRaterPreferences> appRaterPreferencesProvider) {
    this.appRaterPreferencesProvider = appRaterPreferencesProvider;
  }

  @Override
  public AppRaterPresenter get() {
    return newInstance(appRaterPreferencesProvider.get());
  }

  public static AppRaterPresenter_Factory create(Provider<AppRaterPreferences> appRaterPreferencesProvider) {
    return new AppRaterPresenter_Factory(appRaterPreferencesProvider);}

  /**
   * Sits in the presenter's package, which lets it call the package-private constructor without a
   * provider.
   */
  public static AppRaterPresenter newInstance(AppRaterPreferences appRaterPreferences) {
    return new AppRaterPresenter(appRaterPreferences);
  }
}
