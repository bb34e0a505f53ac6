/*
 * Stand-in for nicolausyes' ThemePickerDialogFragment (library not served in a usable form). A
 * platform DialogFragment showing a ThemePickerDialog. The initial colours travel in the
 * arguments and the current choice in the saved state; the callback does not survive recreation,
 * so the owner attaches it again with onPositive.
 */
package com.github.nicolausyes.themepicker;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public class ThemePickerDialogFragment extends DialogFragment {

    private static final String KEY_BACKGROUND_COLOR = "background_color";
    private static final String KEY_TEXT_COLOR = "text_color";

    private ThemePickerDialog.OnPositiveCallback callback;

    public static ThemePickerDialogFragment newInstance(ThemePickerDialog.Builder builder) {
        ThemePickerDialogFragment fragment = new ThemePickerDialogFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_BACKGROUND_COLOR, builder.backgroundColor);
        args.putInt(KEY_TEXT_COLOR, builder.textColor);
        fragment.setArguments(args);
        fragment.callback = builder.onPositiveCallback;
        return fragment;
    }

    public void onPositive(ThemePickerDialog.OnPositiveCallback callback) {
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle colors = savedInstanceState != null && savedInstanceState.containsKey(KEY_TEXT_COLOR)
                ? savedInstanceState : getArguments();
        return new ThemePickerDialog(getActivity(), colors.getInt(KEY_BACKGROUND_COLOR),
                colors.getInt(KEY_TEXT_COLOR), new ThemePickerDialog.OnPositiveCallback() {
                    @Override
                    public void onClick(int backgroundColor, int textColor) {
                        if (callback != null) {
                            callback.onClick(backgroundColor, textColor);
                        }
                    }
                });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ThemePickerDialog dialog = (ThemePickerDialog) getDialog();
        if (dialog != null) {
            outState.putInt(KEY_BACKGROUND_COLOR, dialog.getBackgroundColor());
            outState.putInt(KEY_TEXT_COLOR, dialog.getTextColor());
        }
    }
}
