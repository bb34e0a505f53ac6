package garvavex.scarystories.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Progress bar where the secondary progress is stacked on top of the primary one.
 */
public class StackedHorizontalProgressBar extends ProgressBar {
    private Paint paint;
    int primaryProgress;
    int maxValue;

    public StackedHorizontalProgressBar(Context context) {
        super(context);
        init();
    }

    public StackedHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * maxValue is tracked here as well because ProgressBar does not expose it to the clamping
     * below.
     */
    public synchronized void setMax(int max) {
        this.maxValue = max;
        super.setMax(max);
    }

    public synchronized void setProgress(int progress) {
        // enforce that the primary progress can't exceed the displayed max value
        if (progress > this.maxValue)
            progress = this.maxValue;

        this.primaryProgress = progress;
        super.setProgress(progress);
    }

    public synchronized void setSecondaryProgress(int secondaryProgress) {
        // enforce that the secondary progress can't exceed (max value - primary progress)
        if (this.primaryProgress + secondaryProgress > this.maxValue)
            secondaryProgress = this.maxValue - this.primaryProgress ;
        // The secondary value is passed as a running total, so it is drawn after the primary. For
        // example, with primary 30 and secondary 20 it is drawn up to 50.
        super.setSecondaryProgress(this.primaryProgress + secondaryProgress);
    }

    private void init() {
        this.paint=new Paint();
        this.paint.setColor(Color.BLACK);
        // The values the parent constructor set, from the layout or ProgressBar's defaults.
        this.primaryProgress = getProgress();
        this.maxValue = getMax();
    }
}
