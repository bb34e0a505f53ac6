/*
 * Story list presenter scoped to one category: initialize(String) records the category id, and
 * both loadStories variants pass that id to the model along with the shared callback.
 */
package garvavex.scarystories.ui.presenter;

import garvavex.scarystories.data.CommonPreferences;
import garvavex.scarystories.data.PurchaseStorageModel;
import garvavex.scarystories.data.StoriesModel;

import javax.inject.Inject;

public class CategoryStoriesPresenter extends BaseStoriesPresenter {

    private String category;

    @Inject
    public CategoryStoriesPresenter(StoriesModel storiesModel, CommonPreferences commonPreferences, PurchaseStorageModel
            purchaseStorageModel) {
        super(storiesModel, commonPreferences, purchaseStorageModel);
    }

    /**
     * Must run before the inherited initialize(), which loads at once and would otherwise query
     * with a null category.
     */
    public void initialize(String categoryId) {
        category = categoryId;
    }

    @Override
    public void loadStories() {
        storiesModel.getStoriesForCategory(category, storiesCallback);
    }

    @Override
    protected void loadStories(String title) {
        storiesModel.getStoriesForCategory(category, title, storiesCallback);
    }
}
