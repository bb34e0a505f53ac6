/*
 * Drives MainActivity through its navigation drawer to reach the statistics, settings and about
 * screens, and checks each one. The static helpers below are the steps the tests compose. start
 * waits for the story list. navigate opens the drawer, fires a menu item and closes it, idling
 * between steps. content, nextStarted, text and find read back the result. Story flags are set
 * through the application's StoriesModel before the statistics screen opens. Settings changes are
 * checked in a list row, the reader window and the realm storage.
 */
package garvavex.scarystories;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import garvavex.scarystories.data.StoriesModel;
import garvavex.scarystories.di.component.ApplicationComponent;
import garvavex.scarystories.entity.realm.HistoryRecord;
import garvavex.scarystories.entity.realm.Story;
import garvavex.scarystories.ui.activity.BillingActivity;
import garvavex.scarystories.ui.activity.MainActivity;
import garvavex.scarystories.ui.activity.ReaderActivity;
import garvavex.scarystories.ui.activity.SettingsActivity;
import garvavex.scarystories.ui.fragment.AboutFragment;
import garvavex.scarystories.ui.fragment.AllStoriesFragment;
import garvavex.scarystories.ui.fragment.CategoriesFragment;
import garvavex.scarystories.ui.fragment.FavoritesFragment;
import garvavex.scarystories.ui.fragment.HistoryFragment;
import garvavex.scarystories.ui.fragment.StatisticsFragment;

import galderix.reader.ReaderWebview;

import io.realm.Realm;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 9, 10, 11 and 13: statistics, settings, about and the drawer, run from the launcher's
 * MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Story URLs used to set flags through the model and to look stories up in storage.
     */
    static final String ATTIC = "https://stories.example/story/the-attic-window";
    static final String LULLABY = "https://stories.example/story/hollow-lullaby";
    static final String BUS = "https://stories.example/story/empty-bus";

    @Test
    public void drawerOpensEachScreenAndKeepsTheChoiceOnRecreate() throws Exception {
        ActivityController<MainActivity> controller = start();
        MainActivity main = controller.get();
        // The two arrays pair by index: each drawer item with the fragment class it should place
        // in the content frame.
        int[] items = {R.id.navigation_categories, R.id.navigation_favorites, R.id.navigation_history,
                R.id.navigation_statistics, R.id.navigation_about, R.id.navigation_all_stories};
        Class<?>[] screens = {CategoriesFragment.class, FavoritesFragment.class, HistoryFragment.class,
                StatisticsFragment.class, AboutFragment.class, AllStoriesFragment.class};
        NavigationView navigation = main.findViewById(R.id.nav_view);
        for (int i = 0; i < items.length; i++) {
            navigate(main, items[i]);
            assertEquals(screens[i], content(main).getClass());
            // The action bar title must follow the drawer item's own title.
            assertEquals(navigation.getMenu().findItem(items[i]).getTitle(), main.getSupportActionBar().getTitle());
        }
        openDrawer(main);
        // The buy view sits in the drawer, so the drawer is opened first and closed after the
        // click.
        main.findViewById(R.id.buy).performClick();
        closeDrawer(main);
        assertEquals(BillingActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        navigate(main, R.id.navigation_history);
        // Settings is expected to start an activity and leave the content frame on History.
        navigate(main, R.id.navigation_settings);
        assertEquals(SettingsActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HistoryFragment.class, content(controller.get()).getClass());
        // After recreate the restored screen is History and the new activity starts nothing, so
        // the settings launch is not replayed.
        assertNull(nextStarted(controller.get()));
    }

    @Test
    public void statisticsShowReadShareFavouritesAndOneRowPerCategory() throws Exception {
        MainActivity main = start().get();
        StoriesModel model = component().storiesModel();
        // Two read stories out of eight show as 2 of 8 and as 25.00 % with two decimals; the one
        // favourite shows as 1 stories.
        model.setStoryRead(ATTIC, true);
        model.setStoryRead(LULLABY, true);
        model.setStoryFavorite(BUS, true);

        navigate(main, R.id.navigation_statistics);
        View root = content(main).getView();
        assertEquals("2", text(root, R.id.progress_read));
        assertEquals("of 8", text(root, R.id.progress_all));
        assertEquals("25.00 %", text(root, R.id.stories_read));
        assertEquals("1 stories", text(root, R.id.favorites));
        ViewGroup rows = root.findViewById(R.id.categories);
        // One row per category in the expected order, each showing its read share as a whole
        // percent.
        assertEquals(3, rows.getChildCount());
        String[] expected = {"Ghosts 50%", "Haunted Places 33%", "Monsters 0%"};
        for (int i = 0; i < expected.length; i++) {
            View row = rows.getChildAt(i);
            assertEquals(expected[i], text(row, R.id.category) + " " + text(row, R.id.progress));
        }
    }

    @Test
    public void settingsReachTheListAndTheReader() throws Exception {
        ActivityController<MainActivity> controller = start();
        MainActivity main = controller.get();
        navigate(main, R.id.navigation_settings);
        // The settings activity is built by hand from the intent MainActivity asked to start.
        Activity settings = Robolectric.buildActivity(SettingsActivity.class, nextStarted(main)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView preferences = settings.getFragmentManager().findFragmentById(R.id.fragment).getView()
                .findViewById(android.R.id.list);
        // mark as read, keep screen on, track history, date format, hardware acceleration
        for (int position : new int[]{0, 1, 2, 4, 3}) {
            preferences.performItemClick(null, position, position);
        }
        // pick the third date format; the dialog then closes, which saves the choice
        AlertDialog dateFormats = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dateFormats).clickOnItem(2);
        dateFormats.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        settings.finish();

        // The list is paused and resumed, as on return from settings; idleFor also advances the
        // main looper clock by 100 ms, so delayed posts run before the row is read.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View busRow = AppDriver.findList(main.getWindow().getDecorView()).getChildAt(0);
        assertEquals("Empty Bus", text(busRow, R.id.title));
        // 2018-11-02 is the Empty Bus date in the third date format picked above.
        assertEquals("2018-11-02", text(busRow, R.id.date));

        busRow.performClick();
        Activity reader = Robolectric.buildActivity(ReaderActivity.class, nextStarted(main)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue((reader.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // A software layer on this view is what turning hardware acceleration off is expected to
        // produce.
        assertEquals(View.LAYER_TYPE_SOFTWARE, reader.findViewById(R.id.test1).getLayerType());
        ReaderWebview page = find(reader.getWindow().getDecorView(), ReaderWebview.class);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("2018-11-02"));
        Realm storage = component().realmStorageProvider().getStorage();
        // With marking read off, opening the story leaves its flag unset; with history off, no
        // HistoryRecord is written to the state realm.
        assertFalse(storage.where(Story.class).equalTo("url", BUS).findFirst().isRead());
        assertEquals(0, component().realmStorageProvider().getState().where(HistoryRecord.class).count());
    }

    @Test
    public void aboutShowsVersionAndOpensPolicyStoreAndSupport() throws Exception {
        MainActivity main = start().get();
        navigate(main, R.id.navigation_about);
        View root = content(main).getView();
        assertEquals("Version 3.2.0", text(root, R.id.version));

        click(root.findViewById(R.id.privacypolicy));
        Intent policy = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        // Only the scheme of the policy link is checked, not its host or path.
        assertEquals("http", policy.getData().getScheme());

        click(root.findViewById(R.id.rate_us));
        Intent store = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link carries the application package name as its id.
        assertEquals(Uri.parse("market://details?id=garvavex.scarystories"), store.getData());

        click(root.findViewById(R.id.support_us));
        assertEquals(BillingActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    /**
     * Starts MainActivity from the package manager's launch intent and blocks until the story
     * titles are shown; the controller is returned so tests can recreate, pause or resume it.
     */
    static ActivityController<MainActivity> start() throws InterruptedException {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("garvavex.scarystories");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        AppDriver.waitForStoryTitles(controller.get());
        return controller;
    }

    static ApplicationComponent component() {
        // Throws ClassCastException if the running application is not an AndroidApplication.
        return ((AndroidApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
    }

    /** Taps a drawer item as the user does: open the drawer, pick the item, let the drawer close. */
    static void navigate(MainActivity main, int itemId) {
        openDrawer(main);
        NavigationView navigation = main.findViewById(R.id.nav_view);
        // The item fires while the drawer is open; the close and idle that follow let any screen
        // change that waits on the drawer run.
        navigation.getMenu().performIdentifierAction(itemId, 0);
        closeDrawer(main);
    }

    static void openDrawer(MainActivity main) {
        ((DrawerLayout) main.findViewById(R.id.drawer)).openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void closeDrawer(MainActivity main) {
        ((DrawerLayout) main.findViewById(R.id.drawer)).closeDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Fragment content(Activity activity) {
        // Uses the platform FragmentManager and the content_frame container, so only fragments
        // placed there are found.
        return activity.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    static Intent nextStarted(Activity activity) {
        // Pops the next intent the activity asked to start, or returns null if there is none; each
        // intent is returned only once.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        // Throws ClassCastException if the view with that id is not a TextView, or
        // NullPointerException if there is none.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches depth first in child order, testing each view before its children, and returns the
     * first instance of the type or null.
     */
    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
