/*
 * Loads the category list on initialize and forwards the result to the attached view; failures are
 * ignored, so the view simply receives nothing.
 */
package garvavex.scarystories.ui.presenter;

import garvavex.scarystories.data.StoriesModel;
import garvavex.scarystories.entity.realm.Category;

import io.realm.RealmResults;

import javax.inject.Inject;

public class CategoriesPresenter implements Presenter {

    private StoriesModel storiesModel;

    private View view;

    @Inject
    public CategoriesPresenter(StoriesModel storiesModel) {
        this.storiesModel = storiesModel;
    }

    public void initialize() {
        loadCategories();
    }

    private void loadCategories() {
        storiesModel.getCategories(categoriesCallback);
    }

    /**
     * The view is checked when the result arrives, not when the request starts, so a view set
     * after initialize still gets a result that comes later.
     */
    StoriesModel.CategoriesCallback categoriesCallback = new StoriesModel.CategoriesCallback() {

        @Override
        public void onSuccess(RealmResults<Category> categoryRealmResults) {
            renderCategories(categoryRealmResults);
        }

        @Override
        public void onError() {

        }
    };

    /**
     * The null-view guard drops results that arrive while no view is attached.
     */
    private void renderCategories(RealmResults<Category> categoryRealmResults) {
        if (view != null) {
            view.renderCategories(categoryRealmResults);
        }
    }

    public void setView(View view) {
        this.view = view;
    }

    public interface View {
        void renderCategories(RealmResults<Category> categoryRealmResults);
    }
}
