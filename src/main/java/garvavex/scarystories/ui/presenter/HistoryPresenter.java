/*
 * Shows the reading history: initialize asks the stories model for history records, each result is
 * copied into plain Record objects and handed to the view, and the clear and remove actions delete
 * through the model. Clearing takes two steps: onClearAll asks the view to confirm, and
 * clearAllConfirmed does the deletion.
 */
package garvavex.scarystories.ui.presenter;

import garvavex.scarystories.data.StoriesModel;
import garvavex.scarystories.entity.Record;
import garvavex.scarystories.entity.realm.HistoryRecord;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HistoryPresenter implements Presenter {

    private StoriesModel storiesModel;

    private View view;

    @Inject
    public HistoryPresenter(StoriesModel storiesModel) {
        this.storiesModel = storiesModel;
    }

    public void initialize() {
        storiesModel.getHistory(callback);
    }

    /**
     * Errors are ignored, so a failed load leaves the view as it was.
     */
    private StoriesModel.HistoryCallback callback = new StoriesModel.HistoryCallback() {
        @Override
        public void onSuccess(RealmResults<HistoryRecord> historyRecords) {
            renderHistory(historyRecords);
        }

        @Override
        public void onError() {

        }
    };

    public void onClearAll() {
        if (view != null) {
            view.showClearAllConfirmation();
        }
    }

    /**
     * The view is shown the emptied list straight away, while the records are deleted.
     */
    public void clearAllConfirmed() {
        storiesModel.clearHistory();
        if (view != null) view.renderHistory(new ArrayList<Record>());
    }

    /**
     * Removal is keyed by the story URL, and the view is not re-rendered here.
     */
    public void removeRecord(Record record) {
        storiesModel.removeFromHistory(record.getUrl());
    }

    private void renderHistory(RealmResults<HistoryRecord> historyRecords) {
        List<Record> records = new ArrayList<>();
        for (HistoryRecord historyRecord :
                historyRecords) {
            // Each record takes its id and time from the history entry, and its title, URL, votes,
            // rating and length from the linked story.
            records.add(new Record(historyRecord.getId(), historyRecord.getStory().getTitle(),
                    historyRecord.getStory().getUrl(), historyRecord.getStory().getVotes(),
                    historyRecord.getStory().getRating(), historyRecord.getTime(), historyRecord
                    .getStory().getLength()));
        }
        if (view != null) {
            view.renderHistory(records);
        }
    }

    public void setView(View view) {
        this.view = view;
    }

    public interface View {
        void renderHistory(List<Record> recordList);
        void showClearAllConfirmation();
    }
}
