/*
 * Drives the rate-this-app prompt: each increment asks the stored rater preferences whether the
 * prompt is due and, if so, shows the dialog on the attached view, while the three button handlers
 * record the user's choice back into those preferences.
 */
package garvavex.scarystories.ui.presenter;

import garvavex.scarystories.data.AppRaterPreferences;

import javax.inject.Inject;

public class AppRaterPresenter implements Presenter {

    private AppRaterPreferences appRaterPreferences;

    private View view;

    @Inject
    AppRaterPresenter(AppRaterPreferences appRaterPreferences) {
        this.appRaterPreferences = appRaterPreferences;
    }

    public void increment() {
        if (appRaterPreferences.increment()) {
            if (view != null) {
                view.showDialog();
            }
        }
    }

    public void setView(View view) {
        this.view = view;
    }

    public void nowPressed() {
        // The "now" choice is recorded only when a view exists and reports network, so pressing it
        // offline changes nothing.
        if (view != null && view.isNetworkAvailable()) {
            appRaterPreferences.selectNow();
            view.navigateToStore();
        }
    }

    public void laterPressed() {
        appRaterPreferences.selectLater();
    }

    public void neverPressed() {
        appRaterPreferences.selectNever();
    }

    public interface View {

        void showDialog();
        boolean isNetworkAvailable();
        void navigateToStore();
    }
}
