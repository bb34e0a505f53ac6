/*
 * Loads story statistics when initialize is called and shows the totals and per-category list on
 * the attached view, or a fixed message if loading fails. The view is checked for null when the
 * callback runs, not when the request is made.
 */
package garvavex.scarystories.ui.presenter;

import garvavex.scarystories.data.PurchaseStorageModel;
import garvavex.scarystories.data.StoriesModel;
import garvavex.scarystories.entity.StatisticsCategory;

import java.util.List;

import javax.inject.Inject;

public class StatisticsPresenter implements Presenter {

  private StoriesModel storiesModel;
  private PurchaseStorageModel purchaseStorageModel;

  private View view;

  private boolean exportToLocalStorage;

  @Inject
  public StatisticsPresenter(StoriesModel storiesModel, PurchaseStorageModel purchaseStorageModel) {
    this.storiesModel = storiesModel;
    this.purchaseStorageModel = purchaseStorageModel;
  }

  /**
   * Each call issues a new request through statisticsCallback; calling it again repeats the load.
   */
  public void initialize() {
    storiesModel.getStatistics(statisticsCallback);
  }

  /**
   * The voted count is received but not shown.
   */
  StoriesModel.StatisticsCallback statisticsCallback = new StoriesModel.StatisticsCallback() {
    @Override
    public void onSuccess(long totalStories, long storiesRead, long storiesUnread, long storiesFavorite, long storiesVoted, List<StatisticsCategory> statisticsCategories) {

      if (view != null) {
        // The read, unread and favorite counts are shown together with the total, so the view can
        // relate them.
        view.showBasicStats(totalStories, storiesRead, storiesUnread, storiesFavorite);
        view.showCategories(statisticsCategories);
      }
    }

    @Override
    public void onError() {
      if (view != null) {
        // The message is a fixed English string, the same for every failure.
        view.showMessage("Getting statistics failed");
      }
    }
  };

  public void setView(View view) {
    this.view = view;
  }

  public interface View {
    void showMessage(String message);
    void showBasicStats(long totalStories, long storiesRead, long storiesUnread, long storiesFavorite);
    void showCategories(List<StatisticsCategory> categories);
    void showPurchaseDialog();
  }
}
