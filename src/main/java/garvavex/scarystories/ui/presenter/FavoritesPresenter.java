/*
 * Story list presenter for favorites: the base class handles the view, preferences and ads, and
 * this subclass only routes both load variants to the model's favorites queries.
 */
package garvavex.scarystories.ui.presenter;

import garvavex.scarystories.data.CommonPreferences;
import garvavex.scarystories.data.PurchaseStorageModel;
import garvavex.scarystories.data.StoriesModel;

import javax.inject.Inject;

public class FavoritesPresenter extends BaseStoriesPresenter {

    @Inject
    public FavoritesPresenter(StoriesModel storiesModel, CommonPreferences commonPreferences, PurchaseStorageModel
            purchaseStorageModel) {
        super(storiesModel, commonPreferences, purchaseStorageModel);
    }

    @Override
    public void loadStories() {
        storiesModel.getFavorites(storiesCallback);
    }

    @Override
    protected void loadStories(String title) {
        storiesModel.getFavorites(title, storiesCallback);
    }
}
