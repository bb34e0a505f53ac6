/*
 * Draws a horizontal divider drawable under the visible children of a RecyclerView, spanning the
 * list's width inside its left and right padding. Dividers are painted in onDrawOver, after the
 * children, and no item offsets are reserved. As a result, each divider is drawn over the top of
 * whatever lies beneath its child.
 */
package garvavex.scarystories.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import garvavex.scarystories.R;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;
    private boolean addHeaderFooter;

    public SimpleDividerItemDecoration(Context context, boolean addHeaderFooter) {
        this.divider = ContextCompat.getDrawable(context, R.drawable.list_divider);

        this.addHeaderFooter = addHeaderFooter;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        // With addHeaderFooter set, the last attached child gets no divider; for example, 5
        // visible children get dividers under the first 4.
        int childCount = parent.getChildCount() - ((addHeaderFooter) ? 1 : 0);

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider starts just below the child's bottom margin and is as tall as the
            // drawable's intrinsic height.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
