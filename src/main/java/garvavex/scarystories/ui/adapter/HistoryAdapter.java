/*
 * Lists history records in the story-row layout, showing each record's title, rating, length, vote
 * count and stored time as a date. The list handed in is kept as the same object, so setRecords
 * and removeAt act on the caller's list, and each row is looked up by position when it is bound.
 * Taps go to the listener from setItemClickListener, which is read when the click happens.
 */
package garvavex.scarystories.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import garvavex.scarystories.R;
import garvavex.scarystories.entity.Record;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {

    private OnItemClickListener itemClickListener;
    private Context context;
    private final LayoutInflater layoutInflater;
    private List<Record> records;

    public HistoryAdapter(Context context, List<Record> records) {
        this.context = context;
        this.layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.records = records;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound until setRecords supplies data.
        return records != null ? records.size() : 0;
    }

    @Override
    public HistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_story, parent, false);

        return new HistoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryAdapter.ViewHolder holder, int position) {
        final Record record = records.get(position);

        holder.title.setText(record.getTitle());
        // Numbers are shown as plain Java strings, so a rating of 4.5f prints as "4.5", with no
        // rounding or locale-specific formatting.
        holder.rating.setText(Float.toString(record.getRating()));
        holder.length.setText(Long.toString(record.getLength()));
        holder.votes.setText(Integer.toString(record.getVotes()));

        // Formats getTime as epoch milliseconds in the device's default time zone; Locale.US keeps
        // the digits the same whatever the device locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.US);
        String date = sdf.format(new Date(record.getTime()));
        holder.date.setText(date);

        // Set again on each bind so a recycled row reports the record it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onStoryItemClicked(record);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.read)
        ImageView read;

        @BindView(R.id.favorite)
        ImageView favorite;

        @BindView(R.id.votes)
        TextView votes;

        @BindView(R.id.rating)
        TextView rating;

        @BindView(R.id.length)
        TextView length;

        @BindView(R.id.date)
        TextView date;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setRecords(List<Record> recordsCollection) {
        records = recordsCollection;
        notifyDataSetChanged();
    }

    /**
     * Removes from the list object passed in, so the caller's list shrinks too, and returns the
     * removed record.
     */
    public Record removeAt(int position) {
        Record record = records.remove(position);
        // notifyItemRemoved animates the gap, then notifyItemRangeChanged rebinds the rows from
        // position onward, so their click listeners pick up the records that moved into those
        // slots; removing position 2 rebinds from 2 on. List.remove throws for a position outside
        // the list.
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, records.size());
        return record;
    }

    public long getItemId(int position) {
        // Ids are positions, so after removeAt an id refers to whichever record now occupies that
        // slot.
        return position;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onStoryItemClicked(Record record);
    }
}
