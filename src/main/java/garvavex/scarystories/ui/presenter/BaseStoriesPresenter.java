/*
 * Shared logic for story list screens: subclasses choose the query in the two loadStories
 * variants, and every query reports through one shared callback that renders with the current date
 * format and reading speed. Sort type, sort order and read type live in common preferences, and
 * each change is stored before the list is reloaded. A purchase value of zero means unpurchased
 * and a positive value means purchased. setView must come first, because every view call is
 * skipped while the view is null.
 */
package garvavex.scarystories.ui.presenter;

import garvavex.scarystories.data.CommonPreferences;
import garvavex.scarystories.data.PurchaseStorageModel;
import garvavex.scarystories.data.StoriesModel;
import garvavex.scarystories.entity.realm.Story;

import io.realm.RealmResults;

import timber.log.Timber;

public abstract class BaseStoriesPresenter implements Presenter {

    protected StoriesModel storiesModel;

    protected CommonPreferences commonPreferences;

    protected PurchaseStorageModel purchaseStorageModel;

    protected View view;

    public BaseStoriesPresenter(StoriesModel storiesModel, CommonPreferences commonPreferences, PurchaseStorageModel purchaseStorageModel) {
        this.storiesModel = storiesModel;
        this.commonPreferences = commonPreferences;
        this.purchaseStorageModel = purchaseStorageModel;
    }

    public void initialize() {
        loadStories();
        // Ads are shown only here, and only when the purchase value is exactly zero; a negative
        // value neither shows ads nor counts as purchased.
        if (view != null && purchaseStorageModel.purchase().get() == 0) {
            view.showAds();
        }
        if (view != null) {
            view.setInitSortFilterValues(commonPreferences.sortType().get(), commonPreferences.sortOrder().get(), commonPreferences.readType().get());
            view.setPurchased(purchaseStorageModel.purchase().get() > 0);
        }
    }

    protected abstract void loadStories();

    protected abstract void loadStories(String title);

    /**
     * Package-visible callback shared by all subclasses; the view is read when the result arrives,
     * so a view detached before then receives nothing.
     */
    StoriesModel.StoriesCallback storiesCallback = new StoriesModel.StoriesCallback() {

        @Override
        public void onSuccess(RealmResults<Story> stories) {
            Timber.d("Get stories: %d", stories.size());
            if (view != null) {
                view.renderStories(stories, commonPreferences.dateFormat().get(), commonPreferences.wordsPerMinute().get());
            }
        }

        @Override
        public void onError() {
            Timber.d("Get stories failed");
        }
    };

    /**
     * Re-applies the current date format and reading speed from preferences; ads can only be
     * hidden here, never shown.
     */
    public void onResume() {
        if (view != null) {
            view.setDateFormat(commonPreferences.dateFormat().get());
            view.setWordsPerMinute(commonPreferences.wordsPerMinute().get());
            if (purchaseStorageModel.purchase().get() > 0) {
                view.hideAds();
            }
            view.setPurchased(purchaseStorageModel.purchase().get() > 0);
        }
    }

    public void sortTypeChanged(int id) {
        commonPreferences.sortType().set(id);
        loadStories();
    }

    public void sortOrderChanged(int id) {
        commonPreferences.sortOrder().set(id);
        loadStories();
    }

    public void readTypeChanged(int id) {
        commonPreferences.readType().set(id);
        loadStories();
    }

    public void filterByTitle(String title) {
        // A null or empty title falls back to the unfiltered query, e.g. filterByTitle("") runs
        // loadStories() with no title.
        if (title != null && !title.isEmpty()) {
            loadStories(title);
        } else {
            loadStories();
        }
    }

    public void setView(View view) {
        this.view = view;
    }

    public interface View {

        void renderStories(RealmResults<Story> stories, String dateFormatType, int wordsPerMinute);
        void setInitSortFilterValues(int sortType, int sortOrder, int readType);
        void setDateFormat(String type);
        void setWordsPerMinute(int words);
        void showAds();
        void hideAds();
        void setPurchased(boolean isPurchased);
    }
}
