/*
 * Shows a dialog with a centered title and text saying a feature is unavailable; its positive
 * button starts BillingActivity from the given context.
 */
package garvavex.scarystories.ui.view;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import garvavex.scarystories.R;
import garvavex.scarystories.ui.activity.BillingActivity;

public class SupportProjectDialog {
    public static void show(Context context) {
        // Any exception while building or showing the dialog is caught and dropped, so the call
        // then returns without showing anything.
        try {
            new MaterialDialog.Builder(context)
                    .title("Not available")
                    .content("This functionality is available only in Advanced version.")
                    .titleGravity(GravityEnum.CENTER)
                    .positiveText("Show more")
                    .titleGravity(GravityEnum.CENTER)
                    .contentGravity(GravityEnum.CENTER)
                    .backgroundColor(ContextCompat.getColor(context, R.color.primary))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Starts the activity with the same context the dialog was built with.
                            // The parameter is captured by the callback, so it must stay
                            // effectively final.
                            context.startActivity(new Intent(context, BillingActivity.class));
                        }
                    })
                    .show();
        } catch (Exception ex) {
        }
    }
}
