/*
 * Checks the rating prompt in two ways. Through ReaderActivity, each opened story counts one
 * event. Through AppRaterPresenter directly, the presenter uses preference-backed state and a view
 * that counts dialog shows and store navigations. That view reports no network, so pressing "now"
 * must not navigate. State lives in preferences, so the counts carry over from step to step within
 * a test.
 */
package garvavex.scarystories;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import garvavex.scarystories.data.preferences.AppRaterPreferencesImpl;
import garvavex.scarystories.ui.activity.ReaderActivity;
import garvavex.scarystories.ui.presenter.AppRaterPresenter;
import garvavex.scarystories.ui.presenter.AppRaterPresenter_Factory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RateTest {

    @Test
    public void tenthOpenedStoryAsksForRatingAndNowOpensTheStore() {
        // Nine opens stay below the prompt.
        for (int i = 0; i < 9; i++) {
            open();
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        ReaderActivity tenth = open();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The tenth open shows the dialog with its positive button labelled "Rate now".
        assertEquals("Rate now", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping it starts the store page for this package from the reader.
        Intent store = shadowOf(tenth).getNextStartedActivity();
        assertEquals("market://details?id=garvavex.scarystories", store.getDataString());
        open();
        // Finding the same dialog instance means the eleventh open created no new dialog.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void ratePromptDueFromTenthEventUntilNeverLaterRestartsNowNeedsNetwork() {
        // The generated factory builds the presenter without going through the app's component.
        AppRaterPresenter presenter = AppRaterPresenter_Factory.newInstance(new AppRaterPreferencesImpl(
                PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())));
        // shown[0] counts dialog shows and shown[1] counts store navigations.
        final int[] shown = {0, 0};
        presenter.setView(new AppRaterPresenter.View() {
            @Override
            public void showDialog() {
                shown[0]++;
            }

            @Override
            public boolean isNetworkAvailable() {
                return false;
            }

            @Override
            public void navigateToStore() {
                shown[1]++;
            }
        });
        assertEquals(0, events(presenter, shown, 9));
        // The prompt shows on every event from the tenth: the 10th and 11th events give 2.
        assertEquals(2, events(presenter, shown, 2));
        presenter.laterPressed();
        // Later restarts the count: nine events show nothing and the next one shows the prompt.
        assertEquals(0, events(presenter, shown, 9));
        assertEquals(1, events(presenter, shown, 1));
        presenter.nowPressed();
        // Without a network, now does not navigate, and the next event shows the prompt again.
        assertEquals(1, events(presenter, shown, 1));
        presenter.neverPressed();
        // After never, 20 events show nothing, and no navigation happened at any step.
        assertEquals(0, events(presenter, shown, 20));
        assertEquals(0, shown[1]);
    }

    /** How many times the dialog shows over the events. */
    private static int events(AppRaterPresenter presenter, int[] shown, int count) {
        // Reset on each call, so the result counts only this batch.
        shown[0] = 0;
        for (int i = 0; i < count; i++) {
            presenter.increment();
        }
        return shown[0];
    }

    private static ReaderActivity open() {
        ReaderActivity reader = Robolectric.buildActivity(ReaderActivity.class, ReaderActivity.getCallingIntent(
                RuntimeEnvironment.getApplication(), "https://stories.example/story/empty-bus", "Empty Bus"))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return reader;
    }
}
