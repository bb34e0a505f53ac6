/*
 * Shows the reading history as a list with swipe-to-delete, a clear-all menu action and taps that
 * open the story. onCreateView binds the list and attaches the swipe handler; onActivityCreated
 * injects the presenter, registers this fragment as its view and initializes it, and the presenter
 * fills the list through renderHistory. A swipe drops the row from the adapter and passes the
 * record to the presenter; the clear action goes to the presenter, and the confirmation dialog
 * reports back through clearAllConfirmed.
 */
package garvavex.scarystories.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import garvavex.scarystories.R;
import garvavex.scarystories.di.component.ActivityComponent;
import garvavex.scarystories.entity.Record;
import garvavex.scarystories.ui.adapter.HistoryAdapter;
import garvavex.scarystories.ui.presenter.HistoryPresenter;
import garvavex.scarystories.ui.view.SimpleDividerItemDecoration;

import java.util.List;

import javax.inject.Inject;

public class HistoryFragment extends BaseAdsFragment implements HistoryPresenter.View {

    /**
     * Null until onActivityCreated injects it; every use in this class checks it first.
     */
    @Inject HistoryPresenter presenter;

    //---------------------------------------------------------- Injection Views

    @BindView(R.id.stories)
    RecyclerView rvStories;

    //---------------------------------------------------------- Another variables

    private HistoryAdapter adapter;

    //---------------------------------------------------------- Lifecycle

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_history, container, false);
        ButterKnife.bind(this, view);

        rvStories.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView.ItemDecoration itemDecoration =
                new SimpleDividerItemDecoration(getActivity(), false);
        rvStories.addItemDecoration(itemDecoration);

        // Swiping a record left or right removes it
        ItemTouchHelper.SimpleCallback callback = new ItemTouchHelper.SimpleCallback(
                0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

            @Override
            public boolean onMove(RecyclerView recyclerView,
                                  RecyclerView.ViewHolder viewHolder,
                                  RecyclerView.ViewHolder target) {
                // Returning false refuses any move; with zero drag directions none is started
                // anyway.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // removeAt takes the row out of the adapter and returns its record, which is then
                // handed to the presenter.
                Record record = adapter.removeAt(viewHolder.getAdapterPosition());
                // Without a presenter the row leaves the list but the record is not passed on.
                if (presenter != null) presenter.removeRecord(record);
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        // Attaching to rvStories enables the swipe on every row.
        itemTouchHelper.attachToRecyclerView(rvStories);

        return view;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        // Unlike CategoryStoriesFragment, super runs before injection here.
        super.onActivityCreated(savedInstanceState);
        this.injectDependencies();
        if (this.presenter != null) {
            this.presenter.setView(this);
            // Registers this fragment as the presenter's view before initializing it, the same
            // order CategoriesFragment uses.
            this.presenter.initialize();
        }

        initializeToolbar();
        setTitle(R.string.navigation_history);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the clear action that onOptionsItemSelected handles.
        inflater.inflate(R.menu.menu_history, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Nothing is deleted here; the records are cleared only when the dialog's delete button
        // calls clearAllConfirmed.
        if (item.getItemId() == R.id.action_clear) {
            if (this.presenter != null) {
                this.presenter.onClearAll();
            }

            // Returning true marks the item handled so it is not passed on.
            return true;
        }

        // Any other item falls through to the base class.
        return super.onOptionsItemSelected(item);
    }

    //---------------------------------------------------------- Injection

    void injectDependencies() {
        getComponent(ActivityComponent.class).inject(this);
    }

    //---------------------------------------------------------- UI methods

    @Override
    public void renderHistory(List<Record> recordsCollection) {
        // A null list is ignored; an empty one still replaces the adapter's records.
        if (recordsCollection != null) {
            if (this.adapter == null) {
                // Built only once; later calls reuse it and only replace its records.
                adapter = new HistoryAdapter(getActivity(), recordsCollection);
            } else {
                adapter.setRecords(recordsCollection);
            }
            // The listener and adapter are set again on every call.
            this.adapter.setItemClickListener(recordClickListener);
            this.rvStories.setAdapter(adapter);
        }
    }

    @Override
    public void showClearAllConfirmation() {
        // Only "delete" acts: it clears the history; "cancel" just closes the dialog.
        new MaterialDialog.Builder(getActivity())
                .title("Clear history?")
                .content("All history records will be permanently deleted.")
                .titleGravity(GravityEnum.CENTER)
                .contentGravity(GravityEnum.CENTER)
                .positiveText("delete")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Without a presenter, tapping delete only closes the dialog.
                        if (presenter != null) presenter.clearAllConfirmed();
                    }
                })
                .negativeText("cancel")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                    }
                })
                .backgroundColor(ContextCompat.getColor(getActivity(), R.color.primary))
                .theme(Theme.DARK)
                .show();
    }

    HistoryAdapter.OnItemClickListener recordClickListener =
            new HistoryAdapter.OnItemClickListener() {
                @Override
                public void onStoryItemClicked(Record record) {
                    // navigator is read at tap time, so this listener, created with the fragment,
                    // still sees the instance injected later in onActivityCreated; the story is
                    // opened by its URL and title.
                    navigator.navigateToReadStory(getActivity(),
                            record.getUrl(), record.getTitle());
                }
            };
}
