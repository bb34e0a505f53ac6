/*
 * Stand-in for material-dialogs' MaterialDialog (the served library needs the old support
 * libraries, which are not served). A platform AlertDialog built in code: title and content with
 * their gravity, an optional custom view, and up to three buttons whose callbacks get the dialog
 * and the DialogAction. A dark theme is used when asked for or when the background colour is dark,
 * so the text stays readable.
 */
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Extends the platform AlertDialog, whereas material-dialogs' MaterialDialog is built on Dialog
 * through its own base class. Here AlertDialog calls and Robolectric's ShadowAlertDialog therefore
 * apply to it.
 */
public class MaterialDialog extends AlertDialog {

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    protected MaterialDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private GravityEnum titleGravity = GravityEnum.START;
        private GravityEnum contentGravity = GravityEnum.START;
        private Integer backgroundColor;
        private Theme theme = Theme.LIGHT;
        private int customViewRes;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private CharSequence neutralText;
        private SingleButtonCallback onPositive;
        private SingleButtonCallback onNegative;
        private SingleButtonCallback onNeutral;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder title(int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder titleGravity(GravityEnum gravity) {
            this.titleGravity = gravity;
            return this;
        }

        public Builder contentGravity(GravityEnum gravity) {
            this.contentGravity = gravity;
            return this;
        }

        /**
         * Accepted; the platform dialog lays out its own buttons.
         */
        public Builder btnStackedGravity(GravityEnum gravity) {
            return this;
        }

        public Builder backgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder theme(Theme theme) {
            this.theme = theme;
            return this;
        }

        /**
         * The layout is inflated below the content; it is not wrapped in a scroll view.
         */
        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            this.customViewRes = layoutRes;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder positiveText(int textRes) {
            return positiveText(context.getText(textRes));
        }

        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder neutralText(CharSequence text) {
            this.neutralText = text;
            return this;
        }

        public Builder neutralText(int textRes) {
            return neutralText(context.getText(textRes));
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        public Builder onNeutral(SingleButtonCallback callback) {
            this.onNeutral = callback;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }

        private MaterialDialog build() {
            boolean dark = theme == Theme.DARK
                    || (backgroundColor != null && isDark(backgroundColor));
            final MaterialDialog dialog = new MaterialDialog(context, dark
                    ? android.R.style.Theme_DeviceDefault_Dialog_Alert
                    : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
            Context themed = dialog.getContext();
            int textColor = dark ? Color.WHITE : 0xDE000000;
            int padding = dp(24);

            if (title != null) {
                TextView titleView = new TextView(themed);
                titleView.setText(title);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                titleView.setTextColor(textColor);
                titleView.setGravity(titleGravity.gravity);
                titleView.setPadding(padding, padding, padding, 0);
                dialog.setCustomTitle(titleView);
            }

            LinearLayout body = new LinearLayout(themed);
            body.setOrientation(LinearLayout.VERTICAL);
            body.setPadding(padding, dp(16), padding, 0);
            if (content != null) {
                TextView contentView = new TextView(themed);
                contentView.setText(content);
                contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                contentView.setTextColor(dark ? 0xB3FFFFFF : 0x8A000000);
                contentView.setGravity(contentGravity.gravity);
                body.addView(contentView, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            if (customViewRes != 0) {
                View custom = LayoutInflater.from(themed).inflate(customViewRes, body, false);
                body.addView(custom);
            }
            dialog.setView(body);

            addButton(dialog, BUTTON_POSITIVE, positiveText, onPositive, DialogAction.POSITIVE);
            addButton(dialog, BUTTON_NEGATIVE, negativeText, onNegative, DialogAction.NEGATIVE);
            addButton(dialog, BUTTON_NEUTRAL, neutralText, onNeutral, DialogAction.NEUTRAL);

            if (backgroundColor != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));
            }
            return dialog;
        }

        private void addButton(final MaterialDialog dialog, int which, CharSequence text,
                               final SingleButtonCallback callback, final DialogAction action) {
            if (text == null) {
                return;
            }
            dialog.setButton(which, text, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int w) {
                    if (callback != null) {
                        callback.onClick(dialog, action);
                    }
                }
            });
        }

        private int dp(int value) {
            return Math.round(value * context.getResources().getDisplayMetrics().density);
        }

        private static boolean isDark(int color) {
            double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color)
                    + 0.114 * Color.blue(color)) / 255;
            return luminance < 0.5;
        }
    }
}
