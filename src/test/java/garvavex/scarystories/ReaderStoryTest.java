/*
 * Follows one story from the list into the reader and checks what the reader shows and what its
 * story actions do. Preferences are written before MainActivity starts, the row click yields the
 * reader's intent, and the reader is then built from that intent. After each action, read and
 * favourite flags are checked in both test1.realm and state.realm. Sharing is checked through the
 * chooser intent it starts, and a final recreate checks that the ReaderFragment count stays at
 * one.
 */
package garvavex.scarystories;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import garvavex.scarystories.entity.realm.Story;
import garvavex.scarystories.ui.activity.MainActivity;
import garvavex.scarystories.ui.activity.ReaderActivity;
import garvavex.scarystories.ui.fragment.ReaderFragment;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReaderStoryTest {

    private static final String URL = "https://stories.example/story/the-attic-window";

    @Test
    public void readerShowsStoryMarksItReadTogglesAndShares() throws Exception {
        // commit() writes synchronously, so the values are in place before MainActivity and the
        // reader read them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("key_mark_story_as_read", true).putString("key_date_format", "yyyy-MM-dd")
                .putInt("key_words_per_minute", 10).commit();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("garvavex.scarystories");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        AppDriver.waitForStoryTitles(main);
        RecyclerView list = AppDriver.findList(main.getWindow().getDecorView());
        // The row's child index is taken as the title's index, which holds only while every row up
        // to it is laid out.
        list.getChildAt(AppDriver.storyTitles(main).indexOf("The Attic Window")).performClick();
        ActivityController<ReaderActivity> controller = Robolectric.buildActivity(ReaderActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        ReaderActivity reader = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        WebView web = reader.findViewById(galderix.reader.R.id.reader_webview);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        // Formatted in the default time zone with the same pattern stored under key_date_format,
        // so the expected text matches what the reader prints from that preference.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(1604145600000L));
        assertTrue(html, html.contains(">The Attic Window</div>") && html.contains("the house had no attic")
                && html.contains(">4.7</b> • 245 votes • 5 min • " + date + "</p>"));
        // With mark-as-read on, opening the story alone is expected to flag it read in both files.
        assertTrue(stored("test1.realm").isRead() && stored("state.realm").isRead());

        // Row 0 toggles the read flag, here from read to unread; row 1 toggles favourite.
        storyMenu(reader, 0);
        assertEquals("Marked as unread", snackbar(reader));
        assertFalse(stored("test1.realm").isRead() || stored("state.realm").isRead());
        storyMenu(reader, 1);
        assertEquals("Added to favorites", snackbar(reader));
        assertTrue(stored("test1.realm").isFavorite() && stored("state.realm").isFavorite());

        // The positive button shares just the URL; the neutral one shares the title, a full stop,
        // a blank line and then the story text.
        assertEquals(URL, share(reader, AlertDialog.BUTTON_POSITIVE));
        assertTrue(share(reader, AlertDialog.BUTTON_NEUTRAL).startsWith("The Attic Window.\n\nEvery night at ten"));

        // a recreate, as on rotation, keeps one reader
        controller.recreate();
        int readers = 0;
        for (Fragment fragment : controller.get().getFragmentManager().getFragments()) {
            readers += fragment instanceof ReaderFragment ? 1 : 0;
        }
        assertEquals(1, readers);
    }

    /** Taps the row of the story actions popup. */
    private static void storyMenu(Activity reader, int row) {
        // The popup is looked up as the application's newest popup window, so each call opens a
        // fresh one before reading it.
        shadowOf(reader).clickMenuItem(R.id.action_story_actions);
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView();
        items.performItemClick(null, row, items.getAdapter().getItemId(row));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shares through the dialog's button and returns the text sent through the chooser. */
    private static String share(Activity reader, int button) {
        storyMenu(reader, 3);
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity pops the intent, so each share call sees only the chooser it
        // started; the SEND intent is carried inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    private static String snackbar(Activity activity) {
        // Looked up in the decor view; a NullPointerException follows if no snackbar is showing.
        View text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return ((TextView) text).getText().toString();
    }

    private static Story stored(String file) {
        // Opens the named realm with default settings apart from the name and returns the first
        // story with the test URL, or null when none matches.
        return Realm.getInstance(new RealmConfiguration.Builder().name(file).build())
                .where(Story.class).equalTo("url", URL).findFirst();
    }
}
