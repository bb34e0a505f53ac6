package garvavex.scarystories.ui.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image span drawn centred on the text line instead of on its baseline.
 */
public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Context context, int drawableRes) {
        super(context, drawableRes);
    }

    /**
     * Keeps the line's own font metrics, so the image does not make the line taller.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            Paint.FontMetricsInt paintMetrics = paint.getFontMetricsInt();
            fm.ascent = paintMetrics.ascent;
            fm.descent = paintMetrics.descent;
            fm.top = paintMetrics.top;
            fm.bottom = paintMetrics.bottom;
        }
        return getDrawable().getBounds().right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Middle of the text between ascent and descent, less half the image height.
        int transY = y + (fm.ascent + fm.descent) / 2 - drawable.getBounds().height() / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
