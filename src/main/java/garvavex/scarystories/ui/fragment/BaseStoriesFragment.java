/*
 * Shows a searchable, sortable story list whose data comes from a subclass's presenter.
 * onCreateView binds the list, empty label and banner, chooses a wide or narrow style from the
 * screen width, and hooks up the sort/filter popup. onActivityCreated links the presenter, which
 * then calls back renderStories, setInitSortFilterValues, setPurchased and the format setters.
 * Search text and popup choices flow back to the presenter, story taps go to a Navigator, and
 * onResume refreshes both the presenter and the list.
 */
package garvavex.scarystories.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import galderix.reader.util.ScreenProperties;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import garvavex.scarystories.Constants;
import garvavex.scarystories.R;
import garvavex.scarystories.entity.realm.Story;
import garvavex.scarystories.ui.adapter.StoriesAdapter;
import garvavex.scarystories.ui.navigation.Navigator;
import garvavex.scarystories.ui.presenter.BaseStoriesPresenter;
import garvavex.scarystories.ui.view.SimpleDividerItemDecoration;
import garvavex.scarystories.ui.view.SortFilterMenu;
import garvavex.scarystories.ui.view.SortFilterMenuPopup;
import garvavex.scarystories.ui.view.SupportProjectDialog;

import io.realm.RealmResults;

/**
 * Implements both the presenter's view contract and the popup's change callbacks, so it sits
 * between the two.
 */
public abstract class BaseStoriesFragment extends BaseAdsFragment implements BaseStoriesPresenter.View,
        SortFilterMenu.SortFilterChangeListener {


    @BindView(R.id.rv_stories) RecyclerView rvStories;
    @BindView(R.id.background) FrameLayout vgBackground;
    @BindView(R.id.empty) TextView tvEmpty;

    /**
     * Lives in the activity's layout, not in this fragment's, so the activity layout must contain
     * R.id.search_view.
     */
    private MaterialSearchView searchView;
    /**
     * Created on the first non-null renderStories and reused after that.
     */
    private StoriesAdapter adapter;
    private SortFilterMenuPopup sortFilterMenuPopup;
    /**
     * Stays false until the presenter calls setPurchased, and gates sort type 3.
     */
    private boolean isPurchased;



    public BaseStoriesFragment() {
    }


    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stories, container, false);
        ButterKnife.bind(this, view);


        searchView = getActivity().findViewById(R.id.search_view);

        rvStories.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The same width test chooses the divider style, the background color and the adapter
        // layout, so all three stay consistent.
        rvStories.addItemDecoration(new SimpleDividerItemDecoration(getActivity(), applyExpandPattern()));


        sortFilterMenuPopup = new SortFilterMenuPopup(getActivity());
        sortFilterMenuPopup.getSortFilterMenu().setSortFilterChangeListener(this);

        vgBackground.setBackgroundColor(ContextCompat.getColor(getActivity(), applyExpandPattern() ? R.color.primary_background_dark : R.color.primary_background));
        if (applyExpandPattern()) {
            // Center the list within the wide layout
            int padding = (ScreenProperties.getWidth(getActivity()) - Constants.LIST_WIDTH_APPLY_EXPAND_PATTERN)/2;
            rvStories.setPadding(ScreenProperties.dpToPx(padding), 0, ScreenProperties.dpToPx(padding), 0);
        }

        return view;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The presenter is linked here, after onCreateView, because its callbacks write to the
        // views and adapter set up there.
        initialize();
        setSearchViewListeners();
    }


    @Override
    public void onResume() {
        super.onResume();
        // A subclass may return null before injection, which is why every presenter call is
        // checked.
        if (getPresenter() != null) {
            getPresenter().onResume();
        }
        // Rebinds every visible row from the current results when the screen returns.
        refreshAdapter();
    }

    /**
     * Returns true when it consumed the back press by closing an open search, so the caller should
     * skip its own back handling.
     */
    public boolean onBackPressed() {
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initialize() {
        if (getPresenter() != null) {
            getPresenter().setView(this);
            getPresenter().initialize();
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_stories, menu);

        MenuItem item = menu.findItem(R.id.action_search);
        // Connects the search view to the toolbar's search action, so tapping that action opens
        // the search bar.
        searchView.setMenuItem(item);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        switch (itemId){
            case R.id.action_sort_filter:
                // The popup is anchored to a view in this fragment's layout; the tap is consumed
                // even if the view is gone.
                if (sortFilterMenuPopup != null && getView() != null) sortFilterMenuPopup.tryToShow(getView().findViewById(R.id.sort_filter_menu_anchor));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The adapter is built once with the format, reading speed and layout style; later calls only
     * swap the results, so new dateFormat and wordsPerMinute values arrive through their setters.
     * A null list leaves any existing adapter in place but still shows the empty label.
     */
    @Override public void renderStories(RealmResults<Story> stories, String dateFormat, int wordsPerMinute) {
        if (stories != null) {
            if (adapter == null) {
                adapter = new StoriesAdapter(getActivity(), stories, dateFormat, wordsPerMinute, applyExpandPattern());
            } else {
                adapter.setStories(stories);
            }
            // The listener and adapter are set again on every call, including when the adapter
            // already existed.
            adapter.setItemClickListener(storyClickListener);
            rvStories.setAdapter(adapter);
        }
        if (stories == null || stories.isEmpty()) {
            tvEmpty.setText("No items");
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void setDateFormat(String dateFormat) {
        // Ignored until the first renderStories has created the adapter.
        if (adapter != null) {
            adapter.setDateFormat(dateFormat);
        }
    }

    @Override
    public void setWordsPerMinute(int wordsPerMinute) {
        if (adapter != null) {
            adapter.setWordsPerMinute(wordsPerMinute);
        }
    }

    @Override public void setInitSortFilterValues(int initSortType, int initOrderType, int initReadType) {
        if (sortFilterMenuPopup != null && sortFilterMenuPopup.getSortFilterMenu() != null) {
            sortFilterMenuPopup.getSortFilterMenu().setInitValues(initSortType, initOrderType, initReadType);
        }
    }

    @Override public void sortTypeChanged(int sortType) {
        if (getPresenter() != null) getPresenter().sortTypeChanged(sortType);
    }

    /**
     * Called before a sort type is applied; returning true lets the change go ahead. For example,
     * sortType 3 with isPurchased false opens SupportProjectDialog and returns false, so the
     * change does not go ahead.
     */
    @Override
    public boolean resumeSortTypeChangedProcess(int sortType) {
        // Sort type 3 is only available after a purchase
        if (sortType == 3) {
            if (isPurchased) {
                    return true;
            }else {
                SupportProjectDialog.show(getActivity());
            }
            return false;
        }
        return true;
    }

    @Override public void sortOrderChanged(int sortOrder) {
        if (getPresenter() != null) getPresenter().sortOrderChanged(sortOrder);
    }

    @Override public void readTypeChanged(int readType) {
        if (getPresenter() != null) getPresenter().readTypeChanged(readType);
    }

    private void setSearchViewListeners() {
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting filters once more and closes the keyboard; returning true marks the
                // submit as handled.
                if (getPresenter() != null) getPresenter().filterByTitle(query);
                hideSoftKeyBoard();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters on every keystroke; returning false leaves the search view's default
                // handling in place.
                if (getPresenter() != null) getPresenter().filterByTitle(newText);
                return false;
            }
        });

        searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override public void onSearchViewShown() {
            }

            @Override public void onSearchViewClosed() {
            }
        });
    }


    private void hideSoftKeyBoard() {
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isAcceptingText()) {
                // getCurrentFocus() can be null when nothing has focus; the resulting exception is
                // caught and the keyboard stays open.
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
            }
        }catch (Exception e){ }
    }


    private void refreshAdapter() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }


    protected abstract BaseStoriesPresenter getPresenter();

    private boolean applyExpandPattern() {
        // A width of exactly 820 counts as wide, and the same threshold drives the padding
        // calculation in onCreateView.
        return ScreenProperties.getWidth(getActivity()) >= Constants.LIST_WIDTH_APPLY_EXPAND_PATTERN;
    }

    //region OnItemClickListeners

    StoriesAdapter.OnItemClickListener storyClickListener = new StoriesAdapter.OnItemClickListener() {
        @Override
        public void onStoryItemClicked(Story story) {
            // Opens the reading screen with the tapped story's URL and title, using a new
            // Navigator rather than the injected field.
            Navigator navigator = new Navigator();
            navigator.navigateToReadStory(getActivity(), story.getUrl(), story.getTitle());
        }
    };

    //endregion



    @Override
    public void setPurchased(boolean status) {
        // Only stored here; it is read when a sort type change is requested.
        isPurchased = status;
    }

}
