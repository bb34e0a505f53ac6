/*
 * Lists all stories by handing an injected AllStoriesPresenter to the shared stories screen and
 * setting the toolbar title.
 */
package garvavex.scarystories.ui.fragment;

import android.os.Bundle;

import garvavex.scarystories.R;
import garvavex.scarystories.di.component.ActivityComponent;
import garvavex.scarystories.ui.presenter.AllStoriesPresenter;
import garvavex.scarystories.ui.presenter.BaseStoriesPresenter;

import javax.inject.Inject;

public class AllStoriesFragment extends BaseStoriesFragment {

    @Inject AllStoriesPresenter presenter;

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        // Injection must come before super.onActivityCreated, which calls getPresenter(); a null
        // presenter there would skip setView and initialize.
        injectDependencies();
        super.onActivityCreated(savedInstanceState);
        initializeToolbar();
        setTitle(R.string.navigation_all_stories);
    }

    void injectDependencies() {
        getComponent(ActivityComponent.class).inject(this);
    }


    /**
     * Returns null until injectDependencies has run.
     */
    @Override protected BaseStoriesPresenter getPresenter() {
        return presenter;
    }
}
