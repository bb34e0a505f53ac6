/*
 * Checks the main story list: what start shows, each row's details and marks, search with the Back
 * key, the categories screen and the favourites screen. Tests may lay down realm files in the
 * app's files folder before launching. They then read the list through helpers that either bind
 * every adapter position or read laid-out rows. drawerItem and toolbarAction fire menu items and
 * idle the main looper, so the screen has changed before the next check. PlatformBack replaces
 * Robolectric's Back for the one test that needs fragments popped.
 */
package garvavex.scarystories;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import garvavex.scarystories.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 1, 2, 4, 5 and 6: start, the story rows, search, categories and favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class StoriesListTest {

    /** Lays down a realm file of the app's files folder before the app opens it. */
    static void writeRealm(String name, String json) throws IOException {
        // FileWriter replaces any existing file of that name with the given text, written
        // unchanged.
        try (FileWriter out = new FileWriter(new File(RuntimeEnvironment.getApplication().getFilesDir(), name))) {
            out.write(json);
        }
    }

    /** A story of the state database, the read and favourite flags the app lays on at start. */
    static String state(String slug, boolean read, boolean favorite) {
        // Only url, isRead and isFavorite are set; the slug must match a bundled story's URL for
        // the flags to land on it.
        return "{\"url\":\"https://stories.example/story/" + slug + "\",\"isRead\":" + read
                + ",\"isFavorite\":" + favorite + "}";
    }

    static void writeState(String... stories) throws IOException {
        // The stories go in one array under the Story class name, so calling this again replaces
        // the earlier state rather than adding to it.
        writeRealm("state.realm", "{\"garvavex.scarystories.entity.realm.Story\":["
                + TextUtils.join(",", stories) + "]}");
    }

    /** Starts MainActivity as the launcher does. */
    static ActivityController<MainActivity> launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("garvavex.scarystories");
        // setup() runs create, start and resume but does not wait for the stories to load.
        return Robolectric.buildActivity(MainActivity.class, launch).setup();
    }

    static MainActivity start() throws InterruptedException {
        MainActivity activity = launch().get();
        AppDriver.waitForStoryTitles(activity);
        return activity;
    }

    /** Titles of all the list's stories, each row bound by the list's adapter, without the check mark. */
    static List<String> titles(Activity activity) {
        // The idle lets pending load or filter results reach the adapter before it is read.
        shadowOf(getMainLooper()).idle();
        RecyclerView list = AppDriver.findList(activity.getWindow().getDecorView());
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder is bound for each position, so stories scrolled out of view are
            // included too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            titles.add(title(holder.itemView));
        }
        return titles;
    }

    static String title(View row) {
        CharSequence text = ((TextView) row.findViewById(R.id.title)).getText();
        ImageSpan[] marks = text instanceof Spanned
                ? ((Spanned) text).getSpans(0, text.length(), ImageSpan.class) : new ImageSpan[0];
        // Keeps the text before the first image span, trimmed, so a read title with its mark and
        // an unread title compare alike.
        return (marks.length == 0 ? text : text.subSequence(0, ((Spanned) text).getSpanStart(marks[0])))
                .toString().trim();
    }

    static void toolbarAction(Activity activity, int id) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Fails if no item with that id handled the action.
        assertTrue(toolbar.getMenu().performIdentifierAction(id, 0));
        shadowOf(getMainLooper()).idle();
    }

    static String toolbarTitle(Activity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString();
    }

    /**
     * Opens the drawer and taps the item; the screen changes once the drawer has closed, which is
     * done at once as the close animation does not run under Robolectric.
     */
    static void drawerItem(Activity activity, int id) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer);
        drawer.openDrawer(GravityCompat.START, false);
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        drawer.closeDrawer(GravityCompat.START, false);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void startShowsAllStoriesFromBundledData() throws Exception {
        MainActivity activity = start();

        assertEquals("All stories", toolbarTitle(activity));
        // Eight stories are bundled, and Empty Bus comes first.
        assertEquals(8, titles(activity).size());
        assertEquals("Empty Bus", titles(activity).get(0));
    }

    @Test
    public void emptyStoryDatabaseShowsLoadingFailedSnackbar() throws Exception {
        // A stories file holding only a Version record and no stories is expected to make loading
        // fail.
        writeRealm("test1.realm", "{\"garvavex.scarystories.entity.realm.Version\":[{\"version\":3}]}");
        final MainActivity activity = launch().get();

        // The looper is idled until the snackbar view exists, since it does not show straight
        // after setup.
        AppDriver.idleUntil(new AppDriver.Condition() {
            @Override
            public boolean holds() {
                return activity.getWindow().getDecorView()
                        .findViewById(com.google.android.material.R.id.snackbar_text) != null;
            }
        });
        TextView snackbar = activity.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text);
        assertTrue(snackbar.getText().toString().startsWith("Loading database failed"));
    }

    @Test
    public void rowsShowStoryDetailsFavouriteAndReadMarks() throws Exception {
        writeState(state("the-attic-window", true, true));
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("key_words_per_minute", 10).commit();
        MainActivity activity = start();

        RecyclerView list = AppDriver.findList(activity.getWindow().getDecorView());
        // Empty Bus is laid out at index 0 and The Attic Window at index 1.
        View attic = list.getChildAt(1);
        View bus = list.getChildAt(0);
        assertEquals("The Attic Window", title(attic));
        assertEquals("4.7", ((TextView) attic.findViewById(R.id.rating)).getText().toString());
        assertEquals("245 votes", ((TextView) attic.findViewById(R.id.votes)).getText().toString());
        // The length shown depends on the words-per-minute preference set to 10 above.
        assertEquals("5 min", ((TextView) attic.findViewById(R.id.length)).getText().toString());
        // With no date-format preference set, the row uses dd.MM.yyyy, formatted here in the
        // default time zone.
        assertEquals(new SimpleDateFormat("dd.MM.yyyy", Locale.US).format(new Date(1604145600000L)),
                ((TextView) attic.findViewById(R.id.date)).getText().toString());
        assertEquals(R.drawable.ic_pumpkin_selected, shadowOf(((ImageView) attic.findViewById(R.id.favorite))
                .getDrawable()).getCreatedFromResId());
        TextView readTitle = attic.findViewById(R.id.title);
        // A read title carries exactly one image span, its read mark, and is drawn in the disabled
        // text colour.
        assertEquals(1, ((Spanned) readTitle.getText()).getSpans(0, readTitle.length(), ImageSpan.class).length);
        assertEquals(activity.getColor(R.color.text_disabled), readTitle.getCurrentTextColor());

        TextView unreadTitle = bus.findViewById(R.id.title);
        assertEquals("Empty Bus", unreadTitle.getText().toString());
        assertEquals(activity.getColor(R.color.text_primary), unreadTitle.getCurrentTextColor());
        assertEquals(R.drawable.ic_pumpkin, shadowOf(((ImageView) bus.findViewById(R.id.favorite))
                .getDrawable()).getCreatedFromResId());
    }

    @Test
    public void searchMatchesPartOfTitleIgnoringCaseAndBackClosesItFirst() throws Exception {
        MainActivity activity = start();
        toolbarAction(activity, R.id.action_search);
        TextView query = searchField(activity);

        // Matching ignores case and finds the query anywhere in the title, as the match inside
        // Breathing Under the Floor shows.
        query.setText("ATTIC");
        assertEquals(Arrays.asList("The Attic Window"), titles(activity));
        query.setText("the");
        assertEquals(Arrays.asList("The Attic Window", "Grandmother's Mirror", "Breathing Under the Floor",
                "Doll in the Rain", "Footsteps on the Ice"), titles(activity));
        // An empty query brings back all eight stories.
        query.setText("");
        assertEquals(8, titles(activity).size());

        query.setText("bus");
        assertEquals(Arrays.asList("Empty Bus"), titles(activity));
        // The first Back closes search and restores the full list without finishing; only the
        // second one finishes the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(8, titles(activity).size());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    static TextView searchField(Activity activity) {
        ViewGroup search = activity.findViewById(R.id.search_view);
        assertEquals(View.VISIBLE, search.getVisibility());
        // Relies on the text field being the first child of the search view's first child.
        return (TextView) ((ViewGroup) search.getChildAt(0)).getChildAt(0);
    }

    /** Robolectric's Back only finishes the activity; this runs the platform's, which pops fragments. */
    @Implements(Activity.class)
    public static class PlatformBack extends ShadowActivity {
        @Implementation
        protected void onBackPressed() {
            // Calls the real Activity.onBackPressed on the activity under test, skipping this
            // shadow.
            Shadow.directlyOn(realActivity, Activity.class, "onBackPressed");
        }
    }

    @Test
    @Config(shadows = PlatformBack.class)
    public void categoriesShowCountsAndOpenTheirStories() throws Exception {
        writeState(state("the-attic-window", true, false), state("doll-in-the-rain", true, false));
        MainActivity activity = start();
        drawerItem(activity, R.id.navigation_categories);

        assertEquals("Categories", toolbarTitle(activity));
        RecyclerView categories = AppDriver.findList(activity.getWindow().getDecorView());
        // Each expected row pairs a category name with its read count and its total count.
        String[] expected = {"Ghosts 1/4", "Haunted Places 1/3", "Monsters 1/2"};
        for (int i = 0; i < expected.length; i++) {
            View row = categories.getChildAt(i);
            assertEquals(expected[i], ((TextView) row.findViewById(R.id.title)).getText() + " "
                    + ((TextView) row.findViewById(R.id.stories_read)).getText() + "/"
                    + ((TextView) row.findViewById(R.id.stories_all)).getText());
        }

        // Index 1 is Haunted Places, which opens its three stories in list order.
        categories.getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("Haunted Places", toolbarTitle(activity));
        assertEquals(Arrays.asList("Empty Bus", "The Attic Window", "Footsteps on the Ice"), titles(activity));
        // The Unread tab hides The Attic Window, which was marked read; the popup is dismissed so
        // it does not stay over the list.
        StoriesSortFilterTest.tab(StoriesSortFilterTest.openMenu(activity), "Unread");
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        assertEquals(Arrays.asList("Empty Bus", "Footsteps on the Ice"), titles(activity));
        toolbarAction(activity, R.id.action_search);
        searchField(activity).setText("ICE");
        assertEquals(Arrays.asList("Footsteps on the Ice"), titles(activity));

        // Back first closes search, leaving the two unread stories; the second Back pops back to
        // Categories, which needs PlatformBack.
        activity.onBackPressed();
        assertEquals(2, titles(activity).size());
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertEquals("Categories", toolbarTitle(activity));
        assertEquals("Ghosts", ((TextView) AppDriver.findList(activity.getWindow().getDecorView())
                .getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void favouritesListOnlyFavouriteStories() throws Exception {
        writeState(state("doll-in-the-rain", false, true), state("empty-bus", false, true));
        MainActivity activity = start();
        drawerItem(activity, R.id.navigation_favorites);

        assertEquals("Favorites", toolbarTitle(activity));
        // The list keeps story order, not the order in which the favourites were written to the
        // state file.
        assertEquals(Arrays.asList("Empty Bus", "Doll in the Rain"), titles(activity));
    }
}
