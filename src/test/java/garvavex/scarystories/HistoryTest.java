/*
 * Opens stories in ReaderActivity with history tracking switched on and off through the
 * "key_track_history" preference, then starts MainActivity and shows History from the drawer. It
 * checks that only tracked stories are listed, newest first, that tapping a row starts an activity
 * with that story's url, that a swipe removes a row, and that the clear action empties the list.
 * Each helper idles the main looper, so effects land before the next assert.
 */
package garvavex.scarystories;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import garvavex.scarystories.ui.activity.MainActivity;
import garvavex.scarystories.ui.activity.ReaderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Test
    public void historyListsOpenedStoriesNewestFirstAndRemovesThem() throws Exception {
        track(true);
        open("https://stories.example/story/empty-bus", "Empty Bus");
        open("https://stories.example/story/doll-in-the-rain", "Doll in the Rain");
        // Tracking is off for the third open, so Hollow Lullaby must not be listed.
        track(false);
        open("https://stories.example/story/hollow-lullaby", "Hollow Lullaby");

        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("garvavex.scarystories");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // The default list is waited for first, so it has loaded before History replaces it.
        AppDriver.waitForStoryTitles(main);
        showHistory(main);
        assertEquals(Arrays.asList("Doll in the Rain", "Empty Bus"), AppDriver.storyTitles(main));
        RecyclerView list = AppDriver.findList(main.getWindow().getDecorView());
        // Newest first puts Empty Bus in row 1; its tap must start an activity whose extra carries
        // that url.
        list.getChildAt(1).performClick();
        assertEquals("https://stories.example/story/empty-bus",
                shadowOf(main).getNextStartedActivity().getStringExtra("INTENT_PARAM_STORY_ID"));
        // Row 0 is Doll in the Rain; showing History again reloads the list, so the single title
        // left proves the removal was kept.
        swipe(list, list.getChildAt(0));
        showHistory(main);
        assertEquals(Collections.singletonList("Empty Bus"), AppDriver.storyTitles(main));

        shadowOf(main).clickMenuItem(R.id.action_clear);
        // Clearing needs the confirmation dialog's positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, AppDriver.findList(main.getWindow().getDecorView()).getAdapter().getItemCount());
        showHistory(main);
        // Opening History again after clearing shows that the clear was stored and not only
        // applied to the adapter.
        assertEquals(0, AppDriver.findList(main.getWindow().getDecorView()).getAdapter().getItemCount());
    }

    /** Drags the row to the right and lets it go. */
    private static void swipe(RecyclerView list, View row) {
        // Every event shares the down time t, and its event time advances 10 ms per move.
        long t = SystemClock.uptimeMillis();
        float y = row.getY() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of 60 px take x from 10 to 610 by t+100; the UP event follows at t+110 at
            // x 610.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10 + i * 60, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 610, y, 0));
        // Two seconds of clock let the swipe animation and the removal finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Opens the drawer, picks History; the drawer closes (here without its animation). */
    private static void showHistory(MainActivity main) {
        DrawerLayout drawer = main.findViewById(R.id.drawer);
        // false skips the animation, and idling runs the drawer's posted work.
        drawer.openDrawer(Gravity.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        NavigationView nav = main.findViewById(R.id.nav_view);
        // The navigation listener is called directly instead of clicking the drawer item.
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.navigation_history));
        drawer.closeDrawer(Gravity.START, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void track(boolean on) {
        // commit writes synchronously, so the next activity already sees the value.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("key_track_history", on).commit();
    }

    private static void open(String url, String title) {
        // setup runs create, start and resume; idling afterwards runs any work the reader posted.
        Robolectric.buildActivity(ReaderActivity.class, ReaderActivity.getCallingIntent(
                RuntimeEnvironment.getApplication(), url, title)).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
