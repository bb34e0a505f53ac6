/*
 * Stand-in for nicolausyes' ThemePickerDialog (library not served in a usable form). A platform
 * AlertDialog built in code: a preview line, a row of background swatches and a row of text
 * swatches (each row starts with the initial colour when it is not one of the swatches). OK calls
 * the OnPositiveCallback with the chosen background and text colours; Cancel changes nothing.
 * The Builder holds the initial colours and the callback for ThemePickerDialogFragment.
 */
package com.github.nicolausyes.themepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ThemePickerDialog extends AlertDialog {

    public interface OnPositiveCallback {
        void onClick(int backgroundColor, int textColor);
    }

    private static final int[] BACKGROUND_COLORS = {
            0xFFFFFFFF, 0xFFF4ECD8, 0xFFFFF8E1, 0xFFE8F5E9, 0xFFBDBDBD, 0xFF5A5A5C, 0xFF263238,
            0xFF000000};
    private static final int[] TEXT_COLORS = {
            0xFF000000, 0xFF5B4636, 0xFF424242, 0xFF1B5E20, 0xFF0D47A1, 0xFFE0E0E0, 0xFFFFE082,
            0xFFFFFFFF};
    private static final int SWATCH_OUTLINE = 0xFF9E9E9E;
    private static final int SWATCH_SELECTED = 0xFF2196F3;

    private int backgroundColor;
    private int textColor;
    private final TextView preview;

    ThemePickerDialog(Context context, int initBackgroundColor, int initTextColor,
                      final OnPositiveCallback callback) {
        super(context);
        this.backgroundColor = initBackgroundColor;
        this.textColor = initTextColor;
        context = getContext();

        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(dp(24), dp(16), dp(24), 0);

        preview = new TextView(context);
        preview.setText("Aa  The story begins at midnight...");
        preview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        preview.setGravity(Gravity.CENTER);
        preview.setPadding(dp(8), dp(16), dp(8), dp(16));
        body.addView(preview);

        body.addView(label(context, "Background"));
        body.addView(swatchRow(context, BACKGROUND_COLORS, initBackgroundColor, true));
        body.addView(label(context, "Text"));
        body.addView(swatchRow(context, TEXT_COLORS, initTextColor, false));
        updatePreview();

        setTitle("Theme colours");
        setView(body);
        setButton(BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    callback.onClick(backgroundColor, textColor);
                }
            }
        });
        setButton(BUTTON_NEGATIVE, "Cancel", (DialogInterface.OnClickListener) null);
    }

    int getBackgroundColor() {
        return backgroundColor;
    }

    int getTextColor() {
        return textColor;
    }

    private TextView label(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setPadding(0, dp(12), 0, dp(4));
        return label;
    }

    private View swatchRow(Context context, int[] palette, int initColor, final boolean background) {
        List<Integer> colors = new ArrayList<>();
        colors.add(initColor);
        for (int color : palette) {
            if (color != initColor) {
                colors.add(color);
            }
        }

        final LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (final int color : colors) {
            View swatch = new View(context);
            swatch.setTag(color);
            swatch.setContentDescription(String.format("#%06X", color & 0xFFFFFF));
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (background) {
                        backgroundColor = color;
                    } else {
                        textColor = color;
                    }
                    markSelected(row, color);
                    updatePreview();
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(36), dp(36));
            params.setMargins(0, 0, dp(8), 0);
            row.addView(swatch, params);
        }
        markSelected(row, initColor);

        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.addView(row);
        return scroll;
    }

    private void markSelected(LinearLayout row, int selectedColor) {
        for (int i = 0; i < row.getChildCount(); i++) {
            View swatch = row.getChildAt(i);
            int color = (Integer) swatch.getTag();
            boolean selected = color == selectedColor;
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(color);
            drawable.setStroke(selected ? dp(3) : dp(1), selected ? SWATCH_SELECTED : SWATCH_OUTLINE);
            swatch.setBackground(drawable);
            swatch.setSelected(selected);
        }
    }

    private void updatePreview() {
        preview.setBackgroundColor(backgroundColor);
        preview.setTextColor(textColor);
    }

    private int dp(int value) {
        return Math.round(value * getContext().getResources().getDisplayMetrics().density);
    }

    public static class Builder {

        final Context context;
        int backgroundColor;
        int textColor;
        OnPositiveCallback onPositiveCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder initBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder initTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder onPositive(OnPositiveCallback callback) {
            this.onPositiveCallback = callback;
            return this;
        }
    }
}
