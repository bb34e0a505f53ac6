/*
 * Connects a SortFilterMenu to its child views. It fills the menu's annotated fields by id, routes
 * clicks on the five sort buttons to sortTypeClicked, and routes clicks on the two order buttons
 * to sortOrderClicked. ButterKnife.bind(this) in SortFilterMenu.init looks this class up by name
 * and builds it with the menu as both target and source. The seven view fields keep the clicked
 * views so unbind() can remove their listeners. After unbind the menu's bound fields are null, and
 * a second unbind throws.
 */
package garvavex.scarystories.ui.view;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import garvavex.scarystories.R;

public class SortFilterMenu_ViewBinding implements Unbinder {
    private SortFilterMenu target;

    /**
     * One reference per click target, held only so unbind() can clear its listener.
     */
    private View view2131296701;
    private View view2131296836;
    private View view2131296528;
    private View view2131296870;
    private View view2131296422;
    private View view2131296347;
    private View view2131296431;

    public SortFilterMenu_ViewBinding(SortFilterMenu target) {
        // The single-argument form searches the target's own view hierarchy.
        this(target, target);
    }

    public SortFilterMenu_ViewBinding(final SortFilterMenu target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is missing or the view has another type. A layout without these ids therefore fails at
        // bind time.
        target.vpFiltering = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'vpFiltering'", ViewPager.class);
        target.tlFiltering = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'tlFiltering'", SmartTabLayout.class);
        target.glSortContainer = Utils.findRequiredViewAsType(source, R.id.sort_container, "field 'glSortContainer'", GridLayout.class);
        target.glSortOrderContainer = Utils.findRequiredViewAsType(source, R.id.sort_order_container, "field 'glSortOrderContainer'", GridLayout.class);
        view = Utils.findRequiredView(source, R.id.rating, "method 'sortTypeClicked'");
        view2131296701 = view;
        // DebouncingOnClickListener ignores further clicks on any such listener until a reset it
        // posts to the main thread has run. A quick double tap therefore reaches sortTypeClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sortTypeClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title, "method 'sortTypeClicked'");
        view2131296836 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sortTypeClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.length, "method 'sortTypeClicked'");
        view2131296528 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sortTypeClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.votes, "method 'sortTypeClicked'");
        view2131296870 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sortTypeClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.date, "method 'sortTypeClicked'");
        view2131296422 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sortTypeClicked(p0);
            }
        });
        // Both order buttons share sortOrderClicked, which tells asc from desc by view id.
        view = Utils.findRequiredView(source, R.id.asc, "method 'sortOrderClicked'");
        view2131296347 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sortOrderClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.desc, "method 'sortOrderClicked'");
        view2131296431 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sortOrderClicked(p0);
            }
        });
        // The list order (rating, title, length, votes, date) follows the annotation.
        // listFilteringNull drops nulls, though the required lookups here throw rather than return
        // null.
        target.sortViews = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.rating, "field 'sortViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.title, "field 'sortViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.length, "field 'sortViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.votes, "field 'sortViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.date, "field 'sortViews'", TextView.class));
    }

    @Override
    public void unbind() {
        SortFilterMenu target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpFiltering = null;
        target.tlFiltering = null;
        target.glSortContainer = null;
        target.glSortOrderContainer = null;
        target.sortViews = null;

        // Clearing each listener releases the anonymous click listener that captures target.
        view2131296701.setOnClickListener(null);
        view2131296701 = null;
        view2131296836.setOnClickListener(null);
        view2131296836 = null;
        view2131296528.setOnClickListener(null);
        view2131296528 = null;
        view2131296870.setOnClickListener(null);
        view2131296870 = null;
        view2131296422.setOnClickListener(null);
        view2131296422 = null;
        view2131296347.setOnClickListener(null);
        view2131296347 = null;
        view2131296431.setOnClickListener(null);
        view2131296431 = null;
    }
}
