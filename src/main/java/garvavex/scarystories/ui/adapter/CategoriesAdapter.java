/*
 * Lists categories, each row giving its title, its story count and how many of those stories are
 * marked read, optionally framed by a blank padding row at the top and the bottom. getItemCount,
 * getItemViewType and onBindViewHolder share one offset: with padding on, adapter position p shows
 * category p - 1, and positions 0 and size + 1 are padding. A tap on a category row goes to the
 * listener from setItemClickListener, which is read at click time, so it may be set after rows are
 * bound.
 */
package garvavex.scarystories.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import galderix.reader.util.ScreenProperties;

import garvavex.scarystories.R;
import garvavex.scarystories.entity.realm.Category;
import garvavex.scarystories.entity.realm.Story;

import io.realm.RealmResults;

public class CategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER_FOOTER = 0;
    private static final int TYPE_ITEM = 1;

    private OnItemClickListener itemClickListener;
    private Context context;
    private final LayoutInflater layoutInflater;
    private RealmResults<Category> categories;
    private boolean addHeaderFooter;

    public CategoriesAdapter(Context context, RealmResults<Category> categories, boolean addHeaderFooter) {
        this.context = context;
        this.layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.categories = categories;
        this.addHeaderFooter = addHeaderFooter;
    }

    @Override
    public int getItemCount() {
        // A null or empty result shows nothing, not even the padding rows; with padding on, 5
        // categories give 7 positions, of which 0 and 6 are padding.
        return (categories == null || categories.isEmpty()) ? 0 : categories.size() + (addHeaderFooter ? 2 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = layoutInflater.inflate(R.layout.item_category, parent, false);
            return new CategoriesAdapter.ViewHolder(view);
        } else if (viewType == TYPE_HEADER_FOOTER) {
            // Padding rows carry no data, so their holder only wraps the view from
            // createPaddingView.
            return new HeaderFooterViewHolder(createPaddingView());
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Padding holders stay as created; only category rows are filled in.
        if (!(holder instanceof CategoriesAdapter.ViewHolder)) return;

        CategoriesAdapter.ViewHolder viewHolder = (CategoriesAdapter.ViewHolder) holder;

        // Skips the top padding row: with padding on, position 3 reads category index 2.
        final Category category = categories.get(position - (addHeaderFooter ? 1 : 0));

        viewHolder.title.setText(category.getTitle());
        viewHolder.all.setText(Integer.toString(category.getStories().size()));
        // Runs a Realm query over the category's stories on every bind, counting those whose read
        // field is true; the long count is narrowed to int for display.
        viewHolder.read.setText(Integer.toString((int) category.getStories().where().equalTo(Story.FIELD_READ, true).count()));

        // Set again on each bind so a recycled row reports the category it shows now, not the one
        // it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onStoryItemClicked(category);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Padding types are returned only when getItemCount also counted the padding rows, so the
        // two methods agree; without padding every position is an item.
        if (addHeaderFooter && categories != null && !categories.isEmpty()) {
            if (position == 0 || position == categories.size() + 1) {
                return TYPE_HEADER_FOOTER;
            }
        }
        return TYPE_ITEM;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.stories_all)
        TextView all;

        @BindView(R.id.stories_read)
        TextView read;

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

    View createPaddingView() {
        View padding = new View(context);
        padding.setMinimumHeight(ScreenProperties.dpToPx(24));
        padding.setBackgroundColor(ContextCompat.getColor(context, R.color.primary_background_dark));

        return padding;
    }

    public void setCategoriesCollection(RealmResults<Category> categoriesCollection) {
        categories = categoriesCollection;
        // Redraws every row, since the new result may differ in size and so move the footer.
        notifyDataSetChanged();
    }

    public long getItemId(int position) {
        // Ids follow positions, so an id names a slot in the list rather than a category.
        return position;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives the Category bound to the tapped row.
     */
    public interface OnItemClickListener {
        void onStoryItemClicked(Category category);
    }
}
