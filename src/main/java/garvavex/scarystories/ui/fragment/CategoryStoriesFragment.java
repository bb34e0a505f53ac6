/*
 * Lists the stories of one category, named by the title it receives in its arguments. newInstance
 * stores that title; onActivityCreated injects the presenter, starts it with the title and sets
 * the toolbar title to it. Only then does the base class continue, reaching the presenter through
 * getPresenter.
 */
package garvavex.scarystories.ui.fragment;

import android.os.Bundle;

import garvavex.scarystories.di.component.ActivityComponent;
import garvavex.scarystories.ui.presenter.BaseStoriesPresenter;
import garvavex.scarystories.ui.presenter.CategoryStoriesPresenter;

import javax.inject.Inject;

public class CategoryStoriesFragment extends BaseStoriesFragment {

    public static final String ARGUMENT_KEY_CATEGORY_TITLE = "category";

    @Inject CategoryStoriesPresenter presenter;

    //---------------------------------------------------------- Private properties

    private String category;

    //---------------------------------------------------------- Constructors

    public static CategoryStoriesFragment newInstance(String category) {
        CategoryStoriesFragment fragment = new CategoryStoriesFragment();
        Bundle args = new Bundle();
        // Fragment arguments are kept by the framework when the fragment is recreated, so the
        // title survives where a constructor parameter would not.
        args.putString(ARGUMENT_KEY_CATEGORY_TITLE, category);
        fragment.setArguments(args);

        return fragment;
    }

    //---------------------------------------------------------- Lifecycle

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        this.injectDependencies();

        // Only instances built by newInstance have arguments; otherwise getArguments() is null and
        // this line throws.
        category = getArguments().getString(ARGUMENT_KEY_CATEGORY_TITLE);
        if (this.presenter != null) {
            this.presenter.initialize(category);
        }
        initializeToolbar();
        setTitle(category);

        // Called last, after injection and presenter start-up, unlike CategoriesFragment, which
        // calls super first.
        super.onActivityCreated(savedInstanceState);
    }

    //---------------------------------------------------------- Injection

    void injectDependencies() {
        getComponent(ActivityComponent.class).inject(this);
    }

    //---------------------------------------------------------- Abstract Methods

    @Override
    protected BaseStoriesPresenter getPresenter() {
        // Null until injectDependencies has run.
        return this.presenter;
    }
}
