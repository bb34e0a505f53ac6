/*
 * Lists stories from a Realm result, optionally framed by padding rows, each story row showing its
 * title (dimmed and followed by a check icon once read), rating, reading duration, votes,
 * formatted date and favourite icon. getItemCount, getItemViewType and onBindViewHolder share one
 * offset: with padding on, position p shows story p - 1, and positions 0 and size + 1 are padding.
 * The date pattern and reading speed are kept in fields and applied only when a row is bound. Taps
 * go to the listener from setItemClickListener.
 */
package garvavex.scarystories.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import galderix.reader.util.ScreenProperties;

import garvavex.scarystories.R;
import garvavex.scarystories.entity.realm.Story;
import garvavex.scarystories.ui.util.CenteredImageSpan;
import garvavex.scarystories.ui.util.Spanny;
import garvavex.scarystories.ui.util.TimeUtils;

import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER_FOOTER = 0;
    private static final int TYPE_ITEM = 1;

    private OnItemClickListener itemClickListener;
    private Context context;
    private final LayoutInflater layoutInflater;
    private RealmResults<Story> stories;
    private SimpleDateFormat dateFormatter;
    private final int textColorNormal;
    private final int textColorRead;
    private int wordsPerMinute;
    private boolean addHeaderFooter;

    public StoriesAdapter(Context context, RealmResults<Story> stories, String dateFormat, int wordsPerMinute, boolean addHeaderFooter) {
        this.context = context;
        this.layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.stories = stories;

        this.wordsPerMinute = wordsPerMinute;
        // Must follow the context assignment, because setDateFormat reads its fallback pattern
        // from the context's resources.
        setDateFormat(dateFormat);

        // Both colours are resolved once here and reused on every bind to choose between normal
        // and read titles.
        textColorNormal = ContextCompat.getColor(this.context, R.color.text_primary);
        textColorRead = ContextCompat.getColor(this.context, R.color.text_disabled);

        this.addHeaderFooter = addHeaderFooter;
    }

    @Override
    public int getItemCount() {
        // A null or empty result shows no rows, padding included; with padding on, 10 stories give
        // 12 positions.
        return (stories == null || stories.isEmpty()) ? 0 : stories.size() + (addHeaderFooter ? 2 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = layoutInflater.inflate(R.layout.item_story, parent, false);
            return new ViewHolder(view);
        } else if (viewType == TYPE_HEADER_FOOTER) {
            return new HeaderFooterViewHolder(createPaddingView());
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;

            // With padding on, position 1 is story 0; without padding, positions map one to one.
            final Story story = stories.get(position - (addHeaderFooter ? 1 : 0));

            if (!story.isRead()) {
                viewHolder.title.setText(story.getTitle());
            } else {
                // Read titles get a space and an ic_list_check image span appended through Spanny;
                // unread titles are set as plain text.
                viewHolder.title.setText(new Spanny(story.getTitle()).append(" ").append("", new CenteredImageSpan(context, R.drawable.ic_list_check)));
            }

            // The colour is set in both cases because a recycled row may still carry the other
            // state's colour.
            viewHolder.title.setTextColor(story.isRead() ? textColorRead : textColorNormal);
            viewHolder.rating.setText(context.getString(R.string.stories_list_rating, story.getRating()));
            // The duration uses wordsPerMinute as it stands at bind time, so a changed speed shows
            // only on rows bound afterwards.
            viewHolder.length.setText(context.getString(R.string.stories_list_duration, TimeUtils.getDuration(story.getLength(), wordsPerMinute)));
            viewHolder.votes.setText(context.getString(R.string.stories_list_votes_responsive, story.getVotes()));
            // getTime is taken as epoch milliseconds and formatted with the pattern last chosen in
            // setDateFormat.
            String date = dateFormatter.format(new Date(story.getTime()));
            viewHolder.date.setText(date);
            // Both branches set an image, so a recycled row never keeps another story's favourite
            // state.
            viewHolder.favorite.setImageResource(story.isFavorite() ? R.drawable.ic_pumpkin_selected : R.drawable.ic_pumpkin);

            // Set again on each bind so the click reports the story this row shows now.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onStoryItemClicked(story);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Matches getItemCount: padding types are returned only when padding rows were counted.
        if (addHeaderFooter && stories != null && !stories.isEmpty()) {
            if (position == 0 || position == stories.size() + 1) {
                return TYPE_HEADER_FOOTER;
            }
        }
        return TYPE_ITEM;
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

    class HeaderFooterViewHolder extends RecyclerView.ViewHolder {
        HeaderFooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setStories(RealmResults<Story> storiesCollection) {
        stories = storiesCollection;

        // Redraws every row, since the new result may differ in size and so move the footer.
        notifyDataSetChanged();
    }

    public void setDateFormat(String dateFormat) {
        // A null or empty pattern falls back to default_date_format, and Locale.US fixes the month
        // names and digits. Nothing is notified here, so rows already shown keep the old format
        // until they are rebound.
        dateFormatter = new SimpleDateFormat(dateFormat != null && !dateFormat.isEmpty() ? dateFormat : context.getResources().getString(R.string.default_date_format), Locale.US);
    }

    View createPaddingView() {
        View padding = new View(context);
        padding.setMinimumHeight(ScreenProperties.dpToPx(24));
        padding.setBackgroundColor(ContextCompat.getColor(context, R.color.primary_background_dark));

        return padding;
    }

    public long getItemId(int position) {
        // Ids are positions, with padding rows included.
        return position;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setWordsPerMinute(int wordsPerMinute) {
        // The value is only stored; shown durations change as rows are rebound.
        this.wordsPerMinute = wordsPerMinute;
    }

    public interface OnItemClickListener {
        void onStoryItemClicked(Story story);
    }
}
