/*
 * Shows a modal drop-down popup anchored to a view that offers toggling a story's read state,
 * toggling its favorite state and sharing it, and passes the chosen action to a single listener.
 * The caller stores the current read and favorite flags through the setters, then calls show().
 * show() rebuilds the rows from those flags, sizes the popup to its widest row and displays it.
 * Each row's id is its ItemType ordinal, and the click handler set up in the constructor maps that
 * id back to a listener callback before dismissing the popup.
 */
package garvavex.scarystories.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import garvavex.scarystories.R;

import java.util.ArrayList;
import java.util.List;

public class ReaderMenu {
    /**
     * The ordinal of each constant is the row id that getItemId returns and that the click handler
     * matches.
     */
    enum ItemType {READ, FAVORITE, SHARE, SEPARATOR}

    private ListPopupWindow listPopupWindow;
    private Context context;
    private MenuAdapter adapter;
    /**
     * Upper bound in pixels on the popup's content width, fixed at construction.
     */
    private int maxWidth;

    private StoryParametersChangedListener storyParametersChangedListener;
    private boolean isFavorite;
    private boolean isRead;

    public ReaderMenu(Context context, View anchorView) {
        this.context = context;
        listPopupWindow = new ListPopupWindow(this.context, null, android.R.attr.popupMenuStyle);

        Resources resources = context.getResources();

        // The cap is the larger of half the display width and the preference-dialog width
        // dimension. On a 1080-pixel-wide screen it is at least 540 pixels, and narrow screens
        // still get the dimension's width.
        maxWidth = Math.max(resources.getDisplayMetrics().widthPixels / 2,
                resources.getDimensionPixelSize(R.dimen.abc_config_prefDialogWidth));

        listPopupWindow.setAnchorView(anchorView);

        listPopupWindow.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NOT_NEEDED);
        listPopupWindow.setModal(true);
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no listener the click is ignored and the popup stays open, because the
                // early return also skips the dismiss below.
                if (storyParametersChangedListener == null) {
                    return;
                }
                // id comes from MenuAdapter.getItemId, which is the row's ItemType ordinal.
                // Separator rows never arrive here because isEnabled reports them as disabled.
                if (id == ItemType.READ.ordinal()) {
                    storyParametersChangedListener.onToggleStoryRead();
                } else if (id == ItemType.FAVORITE.ordinal()) {
                    storyParametersChangedListener.onToggleStoryFavorite();
                } else if (id == ItemType.SHARE.ordinal()) {
                    storyParametersChangedListener.onStoryShare();
                }

                listPopupWindow.dismiss();
            }
        });
    }

    /**
     * Rebuilds the rows on every call, so setStoryRead and setStoryFavorite only take effect on
     * the next show(). Each toggle row offers the opposite of the stored state: with isRead false
     * it shows the make-read title and the unread icon.
     */
    public void show() {
        List<CustomMenuItem> menu = new ArrayList<>();

        menu.add(new CustomMenuItem((!isRead) ? R.string.reader_menu_story_make_read : R.string.reader_menu_story_make_unread, (!isRead) ? R.drawable.story_settings_unread : R.drawable.story_settings_read, ItemType.READ));
        menu.add(new CustomMenuItem((!isFavorite) ? R.string.reader_menu_story_make_favorite : R.string.reader_menu_story_make_not_favorite, (!isFavorite) ? R.drawable.story_settings_unfavored : R.drawable.story_settings_favored, ItemType.FAVORITE));

        // Title and icon are 0 because getView never reads them for separator rows.
        menu.add(new CustomMenuItem(0, 0, ItemType.SEPARATOR));

        menu.add(new CustomMenuItem(R.string.reader_menu_story_share, R.drawable.story_settings_share, ItemType.SHARE));

        adapter = new MenuAdapter(context, R.layout.view_reader_menu_item_layout, menu);
        // Width is the widest measured row clamped to maxWidth. For example, rows measuring at
        // most 380 pixels with a 540-pixel cap give 380.
        listPopupWindow.setContentWidth(Math.min(measureContentWidth(adapter), maxWidth));
        listPopupWindow.setAdapter(adapter);
        listPopupWindow.show();
    }

    /**
     * Measures every row with unspecified width and height specs so each reports its natural size,
     * and returns the largest width. The local maxWidth here is a running maximum, not the field.
     */
    private int measureContentWidth(MenuAdapter adapter) {
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        int maxWidth = 0;
        View itemView = null;

        int count = adapter.getCount();

        int lastType = 0;

        FrameLayout frameLayout = null;

        for (int i = 0; i < count; i++) {
            int itemType = adapter.getItemViewType(i);

            // Drops the recycled view when the view type changes, so a row is never handed a
            // convertView of another type. MenuAdapter does not override getItemViewType, so every
            // row reports the same type.
            if (itemType != lastType) {
                itemView = null;
                lastType = itemType;
            }

            // A throwaway FrameLayout serves as the parent passed to getView. It is created once
            // and reused for all rows.
            if (frameLayout == null) {
                frameLayout = new FrameLayout(context);
            }

            // MenuAdapter.getView inflates a new view on each call, whatever view is passed in.
            itemView = adapter.getView(i, itemView, frameLayout);

            itemView.measure(widthMeasureSpec, heightMeasureSpec);

            maxWidth = Math.max(maxWidth, itemView.getMeasuredWidth());
        }

        return maxWidth;
    }

    public void setOnStoryParamsChangedListener(StoryParametersChangedListener storyParametersChangedListener) {
        this.storyParametersChangedListener = storyParametersChangedListener;
    }

    public void setStoryFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setStoryRead(boolean read) {
        isRead = read;
    }

    public interface StoryParametersChangedListener {
        void onToggleStoryRead();

        void onToggleStoryFavorite();

        void onStoryShare();
    }

    /**
     * Holds a row's string resource, drawable resource and type; separator rows carry 0 for both
     * resources.
     */
    class CustomMenuItem {
        public CustomMenuItem(int resTitle, int resIcon, ItemType type) {
            ResTitle = resTitle;
            ResIcon = resIcon;
            Type = type;
        }

        public int ResTitle;
        public int ResIcon;
        public ItemType Type;
    }

    /**
     * Keeps its own reference to the same list given to ArrayAdapter, so getItem reads it
     * directly. getView replaces ArrayAdapter's default rendering.
     */
    private class MenuAdapter extends ArrayAdapter<CustomMenuItem> {
        Context context;
        List<CustomMenuItem> items;

        public MenuAdapter(Context context, int textViewResourceId, List<CustomMenuItem> list) {
            super(context, textViewResourceId, list);
            this.context = context;
            this.items = list;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;

            CustomMenuItem rowItem = getItem(position);

            LayoutInflater mInflater = LayoutInflater.from(context);

            // Separator rows use their own layout and get no icon or title.
            if (rowItem.Type == ItemType.SEPARATOR) {
                v = mInflater.inflate(R.layout.view_reader_menu_separator, null);
            } else {
                v = mInflater.inflate(R.layout.view_reader_menu_item_layout, null);
                ImageView icon = v.findViewById(R.id.menu_item_icon);

                icon.setImageResource(rowItem.ResIcon);

                TextView title = v.findViewById(R.id.menu_item_title);
                title.setText(rowItem.ResTitle);
            }

            return v;
        }

        @Override
        public CustomMenuItem getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            CustomMenuItem item = getItem(i);

            // The row id is the ItemType ordinal, which the popup's click handler compares against
            // READ, FAVORITE and SHARE.
            return item.Type.ordinal();
        }

        @Override
        public boolean isEnabled(int position) {
            // Returning false for separators makes them non-clickable rows in the list.
            return getItem(position).Type != ItemType.SEPARATOR;
        }
    }
}
