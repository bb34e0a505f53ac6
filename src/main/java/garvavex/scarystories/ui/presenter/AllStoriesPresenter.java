/*
 * Story list presenter over every story: the shared base supplies view handling, preferences and
 * ads, and this subclass only picks which model query fills the shared stories callback.
 */
package garvavex.scarystories.ui.presenter;

import garvavex.scarystories.data.CommonPreferences;
import garvavex.scarystories.data.PurchaseStorageModel;
import garvavex.scarystories.data.StoriesModel;

import javax.inject.Inject;

public class AllStoriesPresenter extends BaseStoriesPresenter {

    @Inject
    public AllStoriesPresenter(StoriesModel storiesModel, CommonPreferences commonPreferences, PurchaseStorageModel
            purchaseStorageModel) {
        super(storiesModel, commonPreferences, purchaseStorageModel);
    }

    @Override
    public void loadStories() {
        storiesModel.getStories(storiesCallback);
    }

    @Override
    protected void loadStories(String title) {
        storiesModel.getStories(title, storiesCallback);
    }
}
