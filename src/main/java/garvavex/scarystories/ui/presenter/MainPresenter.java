/*
 * Runs the app's start screen: initialize opens the story database, fetches remote config and
 * checks for a newer app version, in that order. When the database callback reports ready,
 * getStatistics sends the read and favorite counts to analytics and the view is told to navigate;
 * on failure the view shows the main error. The view is attached by setView and may be null, and
 * every view call checks for that at the moment it runs, so results arriving with no view are
 * dropped. setPurchase records the purchase level both in storage and in analytics.
 */
package garvavex.scarystories.ui.presenter;

import garvavex.scarystories.data.AnalyticsModel;
import garvavex.scarystories.data.GetNewAppVersionUseCase;
import garvavex.scarystories.data.PurchaseStorageModel;
import garvavex.scarystories.data.RemoteConfigModel;
import garvavex.scarystories.data.StoriesModel;

import javax.inject.Inject;

public class MainPresenter {

  private StoriesModel storiesModel;
  private RemoteConfigModel remoteConfigModel;
  private PurchaseStorageModel purchaseStorageModel;
  private AnalyticsModel analyticsModel;
  private GetNewAppVersionUseCase getNewAppVersionUseCase;

  private View view;

  @Inject
  public MainPresenter(
      StoriesModel storiesModel,
      RemoteConfigModel remoteConfigModel,
      PurchaseStorageModel purchaseStorageModel,
      AnalyticsModel analyticsModel,
      GetNewAppVersionUseCase getNewAppVersionUseCase) {

    this.storiesModel = storiesModel;
    this.remoteConfigModel = remoteConfigModel;
    this.purchaseStorageModel = purchaseStorageModel;
    this.analyticsModel = analyticsModel;
    this.getNewAppVersionUseCase = getNewAppVersionUseCase;
  }

  /**
   * The version check inside runs only if a view is already attached, so setView should come first
   * for the check to happen at all.
   */
  public void initialize() {
    storiesModel.initializeDatabase(databaseCallback);
    remoteConfigModel.fetch();
    checkNewVersion();
  }

  /**
   * Only the remote config is refreshed on resume; the database and version check are not
   * repeated.
   */
  public void onResume() {
    remoteConfigModel.fetch();
  }

  public void checkNewVersion() {
    if (view != null && view.isNetworkAvailable()) {
      getNewAppVersionUseCase.execute(newVersionCallback);
    }
  }

  /**
   * Storage is written before analytics, so a failure in analytics still leaves the stored value
   * set.
   */
  public void setPurchase(int purchase) {
    purchaseStorageModel.purchase().set(purchase);
    analyticsModel.setPurchase(purchase);
  }

  private StoriesModel.DatabaseCallback databaseCallback = new StoriesModel.DatabaseCallback() {
    @Override
    public void onReady() {
      // Statistics go to analytics before the view check, so they are recorded even when no view
      // is attached.
      getStatistics();
      if (view != null) {
        view.navigate();
      }
    }

    @Override
    public void onError() {
      if (view != null) {
        view.showMainError();
      }
    }
  };

  /**
   * Only a found new version is handled; this callback has no error path.
   */
  GetNewAppVersionUseCase.Callback newVersionCallback = new GetNewAppVersionUseCase.Callback() {
    @Override
    public void onNewVersion(String newVersion) {
      if (view != null) {
        view.showNewVersionDialog(newVersion);
      }
    }
  };

  /**
   * Of the five counts only read and favorite are forwarded, and an error is ignored.
   */
  private void getStatistics() {
    storiesModel.getSimpleStatistics(new StoriesModel.SimpleStatisticsCallback() {
      @Override
      public void onSuccess(long total, long read, long unread, long favorite, long voted) {

        analyticsModel.setStoriesRead(read);
        analyticsModel.setStoriesFavorite(favorite);
      }

      @Override
      public void onError() {

      }
    });
  }

  public void setView(View view) {
    this.view = view;
  }

  public interface View {
    void navigate();

    void showMainError();

    void showNewVersionDialog(String newVersionName);

    boolean isNetworkAvailable();
  }
}
