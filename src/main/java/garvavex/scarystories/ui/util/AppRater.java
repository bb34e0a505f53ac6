/*
 * Bridges the rating presenter to the screen: each increment stores the calling activity and
 * passes the count on, and the presenter calls back here to show the three-button dialog, check
 * the network or open the store page. The stored activity is shared by these callbacks, so they
 * rely on increment having run first; showDialog returns early and isNetworkAvailable answers
 * false when none is stored yet.
 */
package garvavex.scarystories.ui.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import garvavex.scarystories.R;
import garvavex.scarystories.ui.presenter.AppRaterPresenter;

import javax.inject.Inject;

/**
 * Counts opened stories and, when the presenter says so, asks the user to rate the app.
 */
public class AppRater implements AppRaterPresenter.View {

    private final AppRaterPresenter presenter;

    /**
     * Last activity passed to increment; each call replaces it and nothing clears it.
     */
    private Activity activity;

    @Inject
    public AppRater(AppRaterPresenter presenter) {
        this.presenter = presenter;
        // Registering here lets the presenter call back into this object from the first increment
        // on.
        this.presenter.setView(this);
    }

    /**
     * Counts one event; the activity is kept for the dialog and the store page.
     */
    public void increment(Activity activity) {
        this.activity = activity;
        presenter.increment();
    }

    @Override
    public void showDialog() {
        if (activity == null) {
            return;
        }
        // Each button only forwards to its own presenter method, which decides what happens next.
        new MaterialDialog.Builder(activity)
                .title(R.string.rate_title)
                .content(activity.getString(R.string.rate_content))
                .positiveText(R.string.rate_now)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        presenter.nowPressed();
                    }
                })
                .neutralText(R.string.rate_ask_later)
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        presenter.laterPressed();
                    }
                })
                .negativeText(activity.getString(R.string.rate_never_ask))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        presenter.neverPressed();
                    }
                })
                .show();
    }

    @Override
    public boolean isNetworkAvailable() {
        // Without a stored activity there is no context for the check, so the answer is false.
        return activity != null && Wifi.isConnected(activity);
    }

    /**
     * Without a store app on the device nothing opens.
     */
    @Override
    public void navigateToStore() {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=garvavex.scarystories")));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
