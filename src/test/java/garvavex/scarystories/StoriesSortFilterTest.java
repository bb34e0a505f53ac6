/*
 * Drives MainActivity's toolbar sort and filter popup under Robolectric and checks the resulting
 * story order. The helpers open the popup, click sort buttons or read-filter tabs, and drain the
 * main looper so the list is refreshed before each assertion. The first test also checks that the
 * choices are saved as preference ints and restored by a fresh activity. The second test checks
 * that length sorting is gated by the "purchase" preference. StoriesRulesTest reuses BY_TITLE and
 * reversed.
 */
package garvavex.scarystories;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import garvavex.scarystories.ui.activity.BillingActivity;
import garvavex.scarystories.ui.activity.MainActivity;
import garvavex.scarystories.ui.view.SortFilterMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static garvavex.scarystories.StoriesListTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 3: the toolbar's sort and filter menu, and sorting by length only in the paid version.
 */
@RunWith(RobolectricTestRunner.class)
public class StoriesSortFilterTest {

    /**
     * Alphabetical titles of the eight-story catalogue: the sortType 0 ascending order.
     */
    static final List<String> BY_TITLE = Arrays.asList("Breathing Under the Floor", "Cold Tea at Midnight",
            "Doll in the Rain", "Empty Bus", "Footsteps on the Ice", "Grandmother's Mirror", "Hollow Lullaby",
            "The Attic Window");

    /**
     * Takes the most recent popup the shadow application has seen; the cast fails if its content
     * view is not a SortFilterMenu.
     */
    static SortFilterMenu openMenu(MainActivity activity) {
        StoriesListTest.toolbarAction(activity, R.id.action_sort_filter);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return (SortFilterMenu) popup.getContentView();
    }

    static void click(View menu, int id) {
        menu.findViewById(id).performClick();
        // Draining the looper lets the list reload before the caller reads titles.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * FIND_VIEWS_WITH_TEXT matches case-insensitive substrings, so "Read" also finds "Unread". The
     * exact equals check keeps the wrong tab from being clicked.
     */
    static void tab(View menu, String name) {
        ArrayList<View> found = new ArrayList<>();
        menu.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(name)) {
                view.performClick();
            }
        }
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Copies first, because Collections.reverse on an Arrays.asList list would reverse the shared
     * constant in place.
     */
    static List<String> reversed(List<String> titles) {
        List<String> copy = new ArrayList<>(titles);
        Collections.reverse(copy);
        return copy;
    }

    @Test
    public void menuSortsFiltersAndKeepsTheChoices() throws Exception {
        // The saved state leaves The Attic Window as the only read story, which the Read and
        // Unread tab checks rely on.
        StoriesListTest.writeState(StoriesListTest.state("the-attic-window", true, false));
        MainActivity activity = StoriesListTest.start();
        SortFilterMenu menu = openMenu(activity);
        // With no saved choice, the menu opens on rating, descending.
        assertTrue(menu.findViewById(R.id.rating).isSelected());
        assertTrue(menu.findViewById(R.id.desc).isSelected());

        // Changing the sort keeps the descending order, hence the reversed alphabet.
        click(menu, R.id.title);
        assertEquals(reversed(BY_TITLE), titles(activity));
        click(menu, R.id.asc);
        assertEquals(BY_TITLE, titles(activity));
        // Selecting asc and title leaves rating unselected: only one sort button stays selected.
        assertFalse(menu.findViewById(R.id.rating).isSelected());
        // Each first title is the head of the matching StoriesRulesTest list: date gives index 1,
        // rating index 2 and votes index 4, all ascending.
        click(menu, R.id.date);
        assertEquals("Empty Bus", titles(activity).get(0));
        click(menu, R.id.rating);
        assertEquals("Footsteps on the Ice", titles(activity).get(0));
        click(menu, R.id.votes);
        assertEquals("Doll in the Rain", titles(activity).get(0));
        click(menu, R.id.desc);
        // Descending votes puts the last ascending votes title first.
        assertEquals("Cold Tea at Midnight", titles(activity).get(0));

        tab(menu, "Read");
        assertEquals(Arrays.asList("The Attic Window"), titles(activity));
        tab(menu, "All");
        assertEquals(8, titles(activity).size());
        tab(menu, "Unread");
        List<String> unread = titles(activity);
        // Votes descending with the one read story, The Attic Window, removed.
        assertEquals(Arrays.asList("Cold Tea at Midnight", "Grandmother's Mirror", "Empty Bus", "Footsteps on the Ice",
                "Hollow Lullaby", "Breathing Under the Floor", "Doll in the Rain"), unread);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // The saved ints are 4 for votes, 1 for descending and 2 for the Unread filter, the same
        // values StoriesRulesTest writes.
        assertEquals(4, preferences.getInt("sort_type", -1));
        assertEquals(1, preferences.getInt("sort_order", -1));
        assertEquals(2, preferences.getInt("filter_type", -1));
        MainActivity again = StoriesListTest.start();
        assertEquals(unread, titles(again));
        SortFilterMenu againMenu = openMenu(again);
        assertTrue(againMenu.findViewById(R.id.votes).isSelected());
        assertTrue(againMenu.findViewById(R.id.desc).isSelected());
        // The filter tabs are pager pages, and page 2 matches filter_type 2.
        assertEquals(2, ((ViewPager) againMenu.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void lengthSortRefusedUnpaidWithNotAvailableDialogAndAllowedPaid() throws Exception {
        // The controller is kept so the activity can be paused and resumed after the purchase flag
        // changes.
        ActivityController<MainActivity> controller = StoriesListTest.launch();
        MainActivity activity = controller.get();
        List<String> byRating = AppDriver.waitForStoryTitles(activity);
        SortFilterMenu menu = openMenu(activity);

        click(menu, R.id.length);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Not available", ((TextView) shadowOf(dialog).getCustomTitleView()).getText().toString());
        assertFalse(menu.findViewById(R.id.length).isSelected());
        // Compares only the first byRating.size() titles: the refused sort must leave the rating
        // order in place.
        assertEquals(byRating, titles(activity).subList(0, byRating.size()));
        // A refused choice writes no sort_type at all.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).contains("sort_type"));
        // The dialog's positive button must start BillingActivity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(BillingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // commit writes synchronously; the pause and resume cycle lets the activity pick up the
        // flag before the same menu is clicked again.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("purchase", 1).commit();
        controller.pause().resume();
        click(menu, R.id.length);
        // This is StoriesRulesTest's length list (index 3) reversed, because the order is still
        // descending.
        assertEquals(Arrays.asList("Empty Bus", "Footsteps on the Ice", "Breathing Under the Floor", "Doll in the Rain",
                "The Attic Window", "Cold Tea at Midnight", "Grandmother's Mirror", "Hollow Lullaby"), titles(activity));
    }
}
