/*
 * Wraps a SortFilterMenu in a full-width drop-down PopupWindow that dismisses on touches outside
 * it. The popup records when it was last dismissed with a Stopwatch. tryToShow refuses to reopen
 * it until elapsedTime() exceeds 100, so a tap that closes the popup from outside cannot reopen it
 * at once through the anchor's click. getSortFilterMenu exposes the inflated menu so callers can
 * attach a listener and initial values.
 */
package garvavex.scarystories.ui.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import garvavex.scarystories.R;
import garvavex.scarystories.ui.util.Stopwatch;

public class SortFilterMenuPopup extends PopupWindow {
    private SortFilterMenu sortFilterMenu;
    private Stopwatch stopwatch;

    public SortFilterMenuPopup(Context context) {
        super(context);
        init(context);
    }

    public SortFilterMenuPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SortFilterMenuPopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SortFilterMenuPopup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        stopwatch = new Stopwatch();

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View popView = inflater.inflate(R.layout.view_sort_filter_menu, null);

        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // PopupWindow relies on a background to handle outside touches, so one is set alongside
        // setOutsideTouchable.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);

        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                stopwatch.start();
            }
        });

        // The root of the inflated layout must be a SortFilterMenu, or this cast throws
        // ClassCastException.
        sortFilterMenu = (SortFilterMenu) popView;
    }

    public void tryToShow(View view) {
        // Shows nothing if the dismissal was too recent or the anchor is null.
        if (stopwatch.elapsedTime() > 100) {
            if (view != null) {
                showAsDropDown(view);
            }
        }
    }

    public SortFilterMenu getSortFilterMenu() {
        return sortFilterMenu;
    }
}
