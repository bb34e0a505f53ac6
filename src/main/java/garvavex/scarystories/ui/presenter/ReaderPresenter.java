/*
 * Drives the reader screen for one story id. initialize stores the id, optionally adds a history
 * entry stamped with the current time, requests the story, applies the screen preferences to the
 * view and may show ads. When the story arrives, renderStory caches it and pushes its fields plus
 * the reading-speed and date-format preferences to the view, then either marks it read
 * automatically or syncs the read menu. The toggles and share actions work from the cached story
 * and stored id, each new flag being the negation of the cached story's flag.
 */
package garvavex.scarystories.ui.presenter;

import garvavex.scarystories.data.CommonPreferences;
import garvavex.scarystories.data.PurchaseStorageModel;
import garvavex.scarystories.data.RemoteConfigModel;
import garvavex.scarystories.data.StoriesModel;
import garvavex.scarystories.entity.realm.Story;
import garvavex.scarystories.ui.util.ProbabilityHelper;

import javax.inject.Inject;

import timber.log.Timber;

public class ReaderPresenter implements Presenter {

  private StoriesModel storiesModel;
  private CommonPreferences commonPreferences;
  private PurchaseStorageModel purchaseStorageModel;
  private RemoteConfigModel remoteConfigModel;

  private View view;
  /**
   * Set only by renderStory, which also needs a view at that moment; until then the toggles and
   * share actions do nothing.
   */
  private Story story;

  /**
   * Set by initialize and used as the key for the read and favorite updates sent to the model.
   */
  private String id;

  @Inject
  public ReaderPresenter(StoriesModel storiesModel, CommonPreferences commonPreferences,
                         PurchaseStorageModel purchaseStorageModel, RemoteConfigModel remoteConfigModel) {
    this.storiesModel = storiesModel;
    this.commonPreferences = commonPreferences;
    this.purchaseStorageModel = purchaseStorageModel;
    this.remoteConfigModel = remoteConfigModel;
  }

  /**
   * setView should be called first: the screen preferences and ads go to the view only if it
   * exists here, and a story delivered while view is null is never cached.
   */
  public void initialize(String id) {
    this.id = id;

    if (commonPreferences.trackHistory().get()) {
      // History is written before the story is loaded, so the entry is added even if the load
      // fails.
      storiesModel.addToHistory(id, System.currentTimeMillis());
    }

    loadStory(id);

    if (view != null) {
      view.keepScreenOn(commonPreferences.keepScreenOn().get());
      view.hardwareAcceleration(commonPreferences.hardwareAcceleration().get());
    }

    long freq = remoteConfigModel.getAdsFrequencyReader();
    Timber.d("Ads reader frequency: %d", freq);
    // Ads are considered only when the stored purchase value is exactly 0, and then only if the
    // roll with the remote frequency succeeds.
    if (purchaseStorageModel.purchase().get() == 0 && ProbabilityHelper.roll(freq)) {
      if (view != null) {
        view.showAds();
      }
    }
  }

  /**
   * The no-argument form always shows the confirmation message.
   */
  public void toggleRead() {
    toggleRead(true);
  }

  /**
   * Does nothing until renderStory has set story, as when loading it failed. The view is shown the
   * flipped state before the model is updated.
   */
  public void toggleRead(boolean showMessage) {
    if (story == null) return;
    if (view != null) {
      view.setMenuRead(!story.isRead());

      if (showMessage)
      {
        view.notifyStoryRead(!story.isRead());
      }
    }

    storiesModel.setStoryRead(id, !story.isRead());
  }

  /**
   * Like toggleRead, this does nothing until renderStory has set story.
   */
  public void toggleFavorite() {
    if (story == null) return;
    if (view != null) {
      view.setMenuFavorite(!story.isFavorite());
      view.notifyStoryFavorite(!story.isFavorite());
    }

    storiesModel.setStoryFavorite(id, !story.isFavorite());
  }

  /**
   * Only opens the choice between link and text; shareLink or shareText does the sharing.
   */
  public void share() {
    if (view != null) {
      view.showShareDialog();
    }
  }

  public void shareLink() {
    if (view != null && story != null) {
      view.shareLink(story.getTitle(), story.getUrl());
    }
  }

  public void shareText() {
    if (view != null && story != null) {
      view.shareText(story.getTitle(), story.getText());
    }
  }

  private void loadStory(String id) {
    storiesModel.getStoryById(id, storyCallback);
  }

  /**
   * Both view and story must be non-null, otherwise nothing is cached or shown.
   */
  private void renderStory(Story story) {
    if (view != null && story != null) {
      this.story = story;
      view.renderStory(story.getTitle(), story.getRating(), story.getVotes(), story.getLength(),
        commonPreferences.wordsPerMinute().get(), story.getTime(), commonPreferences.dateFormat().get(), story.getText());

      // With auto-marking on and an unread story, toggleRead(false) sets the menu to read and
      // saves it without a message; in every other case the menu just mirrors the stored read
      // state.
      if (commonPreferences.markStoryAsReadAutomatically().get() && !story.isRead()) {
        toggleRead(false);
      } else {
        view.setMenuRead(story.isRead());
      }

      view.setMenuFavorite(story.isFavorite());
    }
  }

  /**
   * A load failure leaves story null, so the toggles and shares do nothing.
   */
  private StoriesModel.StoryCallback storyCallback = new StoriesModel.StoryCallback() {
    @Override
    public void onSuccess(Story story) {
      renderStory(story);
    }

    @Override
    public void onError() {
    }
  };

  public void setView(View view) {
    this.view = view;
  }

  public interface View {
    void renderStory(String title, float rating, int votes, long length,
                     int wordsPerMinute, long time, String dateFormat, String text);
    void showShareDialog();
    void shareLink(String title, String url);
    void shareText(String title, String text);
    void setMenuRead(boolean read);
    void setMenuFavorite(boolean favorite);
    void keepScreenOn(boolean keepScreenOn);
    void hardwareAcceleration(boolean hardwareAcceleration);
    void notifyStoryRead(boolean newState);
    void notifyStoryFavorite(boolean newState);
    void showAds();
  }
}
