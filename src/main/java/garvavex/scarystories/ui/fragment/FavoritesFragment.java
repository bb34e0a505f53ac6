/*
 * Shows a stories list backed by a FavoritesPresenter, titled with the favorites navigation
 * string; the list itself is handled by BaseStoriesFragment, which reaches the presenter through
 * getPresenter.
 */
package garvavex.scarystories.ui.fragment;

import android.os.Bundle;

import garvavex.scarystories.R;
import garvavex.scarystories.di.component.ActivityComponent;
import garvavex.scarystories.ui.presenter.BaseStoriesPresenter;
import garvavex.scarystories.ui.presenter.FavoritesPresenter;

import javax.inject.Inject;

public class FavoritesFragment extends BaseStoriesFragment {

    @Inject FavoritesPresenter presenter;

    //---------------------------------------------------------- Lifecycle

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Injection runs before super, so the presenter is already set when the base class's
        // onActivityCreated runs; the title is set afterwards.
        this.injectDependencies();
        super.onActivityCreated(savedInstanceState);

        initializeToolbar();
        setTitle(R.string.navigation_favorites);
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
