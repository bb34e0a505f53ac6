/*
 * Stand-in for nicolausyes' TwoColorsCircleView (library not served in a usable form). A view
 * drawn in code: a circle whose left half is the first colour and right half the second colour,
 * with an inner disc in the fill colour, a thin grey outline so light colours show, and an outer
 * ring when the view is selected.
 */
package com.github.nicolausyes.circleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class TwoColorsCircleView extends View {

    private static final int OUTLINE_COLOR = 0xFF9E9E9E;
    private static final int SELECTED_COLOR = 0xFF2196F3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int firstColor = Color.WHITE;
    private int secondColor = Color.BLACK;
    private int fillColor = Color.WHITE;

    public TwoColorsCircleView(Context context) {
        this(context, null);
    }

    public TwoColorsCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getFirstColor() {
        return firstColor;
    }

    public void setFirstColor(int firstColor) {
        this.firstColor = firstColor;
        invalidate();
    }

    public int getSecondColor() {
        return secondColor;
    }

    public void setSecondColor(int secondColor) {
        this.secondColor = secondColor;
        invalidate();
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float outer = Math.min(getWidth(), getHeight()) / 2f;
        float ring = outer / 8f;
        float radius = outer - 2 * ring;

        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(firstColor);
        canvas.drawArc(oval, 90, 180, true, paint);
        paint.setColor(secondColor);
        canvas.drawArc(oval, 270, 180, true, paint);
        paint.setColor(fillColor);
        canvas.drawCircle(cx, cy, radius * 0.6f, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(1f, ring / 4f));
        paint.setColor(OUTLINE_COLOR);
        canvas.drawCircle(cx, cy, radius, paint);

        if (isSelected()) {
            paint.setStrokeWidth(ring);
            paint.setColor(SELECTED_COLOR);
            canvas.drawCircle(cx, cy, outer - ring / 2f, paint);
        }
    }
}
