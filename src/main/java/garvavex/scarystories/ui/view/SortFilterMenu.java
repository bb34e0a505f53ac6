/*
 * Lets the user pick a story read filter, a sort field and a sort direction, and reports each
 * choice to an optional SortFilterChangeListener. init() inflates the content into this layout and
 * binds child views with ButterKnife. It also wires a three-page ViewPager whose tabs stand for
 * all, read and unread, and sizes the two button grids to the screen width. Clicks on sort and
 * order buttons arrive through the ButterKnife binding and update the buttons' selected state
 * before the listener is notified; the listener can veto a sort-type change. setInitValues marks
 * the starting choices.
 */
package garvavex.scarystories.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galderix.reader.util.ScreenProperties;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.ViewPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.ViewPagerItems;

import garvavex.scarystories.R;
import garvavex.scarystories.entity.sort.SortOrder;
import garvavex.scarystories.entity.sort.SortType;

import java.util.List;

public class SortFilterMenu extends RelativeLayout {
    private SortFilterChangeListener sortFilterChangeListener;

    @BindView(R.id.viewpagertab)
    SmartTabLayout tlFiltering;

    @BindView(R.id.viewpager)
    ViewPager vpFiltering;

    @BindView(R.id.sort_container)
    GridLayout glSortContainer;

    @BindView(R.id.sort_order_container)
    GridLayout glSortOrderContainer;

    @BindViews({R.id.rating, R.id.title, R.id.length, R.id.votes, R.id.date})
    List<TextView> sortViews;

    public SortFilterMenu(Context context) {
        super(context);
        init(context);
    }

    public SortFilterMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SortFilterMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SortFilterMenu(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    protected void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot true puts the inflated children directly under this view. Binding must come
        // after this, because it looks the children up by id.
        inflater.inflate(R.layout.view_sort_filter_menu_content, this, true);

        ButterKnife.bind(this);

        // The pages are empty layouts; only the tab titles and the selected position matter. The
        // position is reported as the read type 0, 1 or 2.
        ViewPagerItemAdapter adapter = new ViewPagerItemAdapter(
                ViewPagerItems.with(context)
                        .add(R.string.filter_all, R.layout.layout_empty)
                        .add(R.string.filter_read, R.layout.layout_empty)
                        .add(R.string.filter_unread, R.layout.layout_empty)
                        .create());

        vpFiltering.setAdapter(adapter);
        tlFiltering.setViewPager(vpFiltering);

        // SmartTabLayout forwards pager callbacks to this listener. pageChangeListener is already
        // set here because field initializers run before the constructor body calls init.
        tlFiltering.setOnPageChangeListener(pageChangeListener);

        int width = ScreenProperties.getWidth(context);

        int sortRowCount = 1;
        int sortColumnCount = 5;

        int sortOrderRowCount = 1;
        int sortOrderColumnCount = 2;

        // Narrower screens get more rows so the five sort buttons still fit. A width of 400 falls
        // in the second branch, giving a 3-column, 2-row sort grid and a 1-column, 2-row order
        // grid. Anything above 540 keeps the defaults of 5 by 1 and 2 by 1.
        if (width <= 320) {
            sortColumnCount = 2;
            sortOrderRowCount = 2;
            sortRowCount = 3;
            sortOrderColumnCount = 1;
        } else if (width <= 420) {
            sortColumnCount = 3;
            sortRowCount = 2;
            sortOrderRowCount = 2;
            sortOrderColumnCount = 1;
        } else if (width <= 540) {
            sortColumnCount = 4;
            sortRowCount = 2;
            sortOrderRowCount = 2;
            sortOrderColumnCount = 1;
        }

        glSortContainer.setColumnCount(sortColumnCount);
        glSortContainer.setRowCount(sortRowCount);

        glSortOrderContainer.setColumnCount(sortOrderColumnCount);
        glSortOrderContainer.setRowCount(sortOrderRowCount);
    }

    // Sort types: 0 title, 1 date, 2 rating, 3 length, 4 votes; sort orders: 0 ascending, 1 descending.
    public void setInitValues(int initialSortType, int initialSortOrder, int initialReadType) {
        // Only marks the matching button as selected and clears none, so other buttons keep any
        // earlier selection. A value matching no constant leaves the sort buttons as they were.
        if (initialSortType == SortType.TITLE) {
            findViewById(R.id.title).setSelected(true);
        } else if (initialSortType == SortType.RATING) {
            findViewById(R.id.rating).setSelected(true);
        } else if (initialSortType == SortType.LENGTH) {
            findViewById(R.id.length).setSelected(true);
        } else if (initialSortType == SortType.VOTES) {
            findViewById(R.id.votes).setSelected(true);
        } else if (initialSortType == SortType.DATE) {
            findViewById(R.id.date).setSelected(true);
        }

        if (initialSortOrder == SortOrder.ASC) {
            findViewById(R.id.asc).setSelected(true);
        } else if (initialSortOrder == SortOrder.DESC) {
            findViewById(R.id.desc).setSelected(true);
        }

        // If initialReadType differs from the current page and a listener is already set, the
        // pager's page-selected callback passes it to readTypeChanged. The sort selections above
        // notify nobody.
        vpFiltering.setCurrentItem(initialReadType);
    }

    @OnClick({R.id.rating, R.id.title, R.id.length, R.id.votes, R.id.date})
    void sortTypeClicked(View view) {
        // Ids outside the switch fall back to TITLE.
        int sortType = SortType.TITLE;

        switch (view.getId()) {
            case R.id.rating:
                sortType = SortType.RATING;
                break;
            case R.id.title:
                sortType = SortType.TITLE;
                break;
            case R.id.length:
                sortType = SortType.LENGTH;
                break;
            case R.id.votes:
                sortType = SortType.VOTES;
                break;
            case R.id.date:
                sortType = SortType.DATE;
                break;
        }

        // The listener may veto the change: when resumeSortTypeChangedProcess returns false, both
        // the selection update and sortTypeChanged are skipped. Without a listener the selection
        // still changes.
        if (sortFilterChangeListener != null && !sortFilterChangeListener.resumeSortTypeChangedProcess(sortType)) {
            return;
        }

        // Afterwards exactly one sort button is selected: the clicked one.
        for (View v : sortViews) {
            v.setSelected(v.getId() == view.getId());
        }

        if (sortFilterChangeListener != null) {
            sortFilterChangeListener.sortTypeChanged(sortType);
        }
    }

    /**
     * There is no veto step here. Both order buttons are set explicitly, so exactly one stays
     * selected.
     */
    @OnClick({R.id.asc, R.id.desc})
    void sortOrderClicked(View view) {
        int sortOrder = SortOrder.ASC;

        if (view.getId() == R.id.asc) {
            sortOrder = SortOrder.ASC;
            findViewById(R.id.asc).setSelected(true);
            findViewById(R.id.desc).setSelected(false);
        } else if (view.getId() == R.id.desc) {
            sortOrder = SortOrder.DESC;
            findViewById(R.id.desc).setSelected(true);
            findViewById(R.id.asc).setSelected(false);
        }

        if (sortFilterChangeListener != null) {
            sortFilterChangeListener.sortOrderChanged(sortOrder);
        }
    }

    public void setSortFilterChangeListener(SortFilterChangeListener sortFilterChangeListener) {
        this.sortFilterChangeListener = sortFilterChangeListener;
    }

    public interface SortFilterChangeListener {
        void readTypeChanged(int readType);

        void sortOrderChanged(int sortOrder);

        /**
         * Returning false cancels a sort-type click before any state changes.
         */
        boolean resumeSortTypeChangedProcess(int sortType);

        void sortTypeChanged(int sortType);
    }

    /**
     * Only onPageSelected does anything; scroll callbacks are ignored.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (sortFilterChangeListener != null) {
                sortFilterChangeListener.readTypeChanged(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
}
