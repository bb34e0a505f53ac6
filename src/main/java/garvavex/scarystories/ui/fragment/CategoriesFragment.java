/*
 * Shows the list of story categories and opens a category's stories when one is tapped.
 * onCreateView binds the views and sets up the list, its divider and the background, and switches
 * to a darker, centered layout when the screen is at least the list width constant.
 * onActivityCreated then injects the presenter, hands it this fragment and initializes it. The
 * presenter answers through renderCategories, which builds the adapter once and swaps its data
 * afterwards. A tap replaces the content frame with a CategoryStoriesFragment for that category's
 * title.
 */
package garvavex.scarystories.ui.fragment;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import galderix.reader.util.ScreenProperties;

import garvavex.scarystories.Constants;
import garvavex.scarystories.R;
import garvavex.scarystories.di.component.ActivityComponent;
import garvavex.scarystories.entity.realm.Category;
import garvavex.scarystories.ui.adapter.CategoriesAdapter;
import garvavex.scarystories.ui.presenter.CategoriesPresenter;
import garvavex.scarystories.ui.view.SimpleDividerItemDecoration;

import io.realm.RealmResults;

import javax.inject.Inject;

public class CategoriesFragment extends BaseFragment
        implements CategoriesPresenter.View {

    /**
     * Set by injectDependencies in onActivityCreated; initialize checks it for null before use.
     */
    @Inject CategoriesPresenter presenter;

    //---------------------------------------------------------- Injection Views

    @BindView(R.id.background)
    FrameLayout vgBackground;

    @BindView(R.id.categories)
    RecyclerView rvCategories;

    //---------------------------------------------------------- Another variables

    private CategoriesAdapter adapter;

    //---------------------------------------------------------- Lifecycle

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_categories, container, false);
        // Fills vgBackground and rvCategories from the inflated layout, so both ids must exist in
        // fragment_categories or binding fails.
        ButterKnife.bind(this, view);

        rvCategories.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView.ItemDecoration itemDecoration =
                new SimpleDividerItemDecoration(getActivity(), applyExpandPattern());
        rvCategories.addItemDecoration(itemDecoration);

        vgBackground.setBackgroundColor(ContextCompat.getColor(getActivity(),
                applyExpandPattern() ? R.color.primary_background_dark : R.color.primary_background));

        if (applyExpandPattern()) {
            // Center the list on wide screens
            int padding = (ScreenProperties.getWidth(getActivity()) - Constants.LIST_WIDTH_APPLY_EXPAND_PATTERN) / 2;
            // With a screen width of 800 and a list width of 600 the padding is (800 - 600) / 2 =
            // 100 per side, converted by dpToPx; the check above keeps it at zero or more, and an
            // odd difference loses one unit to integer division.
            rvCategories.setPadding(ScreenProperties.dpToPx(padding), 0,
                    ScreenProperties.dpToPx(padding), 0);
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must come before initialize, because initialize hands this fragment to the
        // injected presenter.
        this.injectDependencies();
        this.initialize();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    //---------------------------------------------------------- UI Methods

    private void initialize() {
        // Without a presenter the list is never filled, but the toolbar and title are still set.
        if (this.presenter != null) {
            this.presenter.setView(this);
            this.presenter.initialize();
        }

        initializeToolbar();
        setTitle(R.string.navigation_categories);
    }

    @Override
    public void renderCategories(RealmResults<Category> categoriesCollection) {
        // A null collection is ignored and leaves the current list in place.
        if (categoriesCollection != null) {
            // The adapter is built only once, with the width flag of that moment; later calls just
            // replace its results.
            if (this.adapter == null) {
                this.adapter = new CategoriesAdapter(getActivity(), categoriesCollection, applyExpandPattern());
            } else {
                this.adapter.setCategoriesCollection(categoriesCollection);
            }
            // Listener and adapter are set again on every call, re-attaching the same adapter to
            // the list.
            this.adapter.setItemClickListener(categoriesClickListener);
            this.rvCategories.setAdapter(this.adapter);
        }
    }

    //---------------------------------------------------------- Injection

    void injectDependencies() {
        // Writes presenter and the inherited navigator through the activity's component.
        getComponent(ActivityComponent.class).inject(this);
    }

    //---------------------------------------------------------- Listeners

    CategoriesAdapter.OnItemClickListener categoriesClickListener =
            new CategoriesAdapter.OnItemClickListener() {
                @Override
                public void onStoryItemClicked(Category category) {
                    // Each tap replaces whatever fills content_frame with the stories of the
                    // tapped category, passed by its title; addToBackStack lets Back return to
                    // this list.
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    // The same tag names both the new fragment and its back-stack entry for every
                    // category.
                    String tag = "TAG";
                    transaction.replace(R.id.content_frame, CategoryStoriesFragment.newInstance(category.getTitle()), tag);
                    transaction.addToBackStack(tag);
                    transaction.commit();
                }
            };

    //---------------------------------------------------------- Service methods

    private boolean applyExpandPattern() {
        // True when the screen is at least as wide as the list width constant, so equal widths
        // count as wide and give zero padding. Each call reads the width again.
        return ScreenProperties.getWidth(getActivity()) >= Constants.LIST_WIDTH_APPLY_EXPAND_PATTERN;
    }
}
