/*
 * Checks how saved read, favourite and vote values from the state realm and from an old SQLite
 * file end up on the stories. setUp builds the two realm configurations. Each test lays down state
 * rows and the old file, then either starts MainActivity and reads the list rows, or runs
 * InitializeDatabaseRunnable directly and reads the stories realm. The old file is expected to be
 * deleted once its rows are carried over, and kept when reading it fails.
 */
package garvavex.scarystories;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import garvavex.scarystories.data.impl.InitializeDatabaseRunnable;
import garvavex.scarystories.data.impl.RealmStorageProviderImpl;
import garvavex.scarystories.entity.realm.Story;
import garvavex.scarystories.ui.activity.MainActivity;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 18: read and favourite flags of the state database and of the old SQLite file laid onto the
 * stories at start; the rules of InitializeDatabaseRunnable, CopyStatesUtil and MigrationHelper.
 */
@RunWith(RobolectricTestRunner.class)
public class StateCarriedTest {

    /**
     * Prefix of every story URL; a slug is appended to match a bundled story.
     */
    private static final String URL = "https://stories.example/story/";

    private final Application app = RuntimeEnvironment.getApplication();
    private RealmConfiguration storage;
    private RealmConfiguration state;

    @Before
    public void setUp() {
        Realm.init(app);
        // test1.realm is copied from the asset of that name when the file does not yet exist;
        // state.realm starts empty.
        storage = new RealmConfiguration.Builder().name("test1.realm").assetFile("test1.realm").build();
        state = new RealmConfiguration.Builder().name("state.realm").build();
    }

    @Test
    public void savedAndOldFlagsShowInListAtStart() throws Exception {
        saveState("empty-bus", true, false, 0);
        saveState("the-attic-window", false, true, 0);
        // The old table stores the title with an HTML entity where the list shows an apostrophe,
        // so matching the row means decoding it.
        File old = oldDatabase("Grandmother&#39;s Mirror", 1, 1);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        AppDriver.waitForStoryTitles(activity);

        assertRow(activity, "Empty Bus", true, false);
        assertRow(activity, "The Attic Window", false, true);
        assertRow(activity, "Grandmother's Mirror", true, true);
        // A story with no saved flags stays unread and not a favourite.
        assertRow(activity, "Cold Tea at Midnight", false, false);
        assertFalse(old.exists());
    }

    @Test
    public void migrationAndCopyCarryFlags() {
        // Values are merged, not replaced: Hollow Lullaby keeps read and vote 4 from the state
        // realm and gains favourite from the old file, whose zero read flag does not clear it.
        saveState("hollow-lullaby", true, false, 4);
        saveState("cold-tea-at-midnight", false, true, 0);
        // State and old rows with no matching story are skipped without failing the run, as the
        // ready result shows.
        saveState("not-in-storage", true, true, 0);
        File old = oldDatabase("Grandmother&#39;s Mirror", 1, 0, "Hollow Lullaby", 0, 1, "No Such Story", 1, 1);

        // The 3 is the version the success callback reports for the bundled stories.
        assertEquals("ready 3", initialize(storage));

        assertStory("Grandmother's Mirror", true, false, 0);
        assertStory("Hollow Lullaby", true, true, 4);
        assertStory("Cold Tea at Midnight", false, true, 0);
        assertStory("Empty Bus", false, false, 0);
        assertFalse(old.exists());
    }

    @Test
    public void failedMigrationKeepsFileAndEmptyStoreReportsError() {
        // A file of the right version without the old table: the migration fails, the file stays.
        SQLiteDatabase db = app.openOrCreateDatabase("storiesMin.db", Context.MODE_PRIVATE, null);
        db.setVersion(1);
        db.close();

        // A version 1 file without the storMin table still lets the run succeed, but the file is
        // left in place.
        assertEquals("ready 3", initialize(storage));
        assertTrue(app.getDatabasePath("storiesMin.db").exists());

        // A stories realm with no data makes the run report error instead of a version.
        assertEquals("error", initialize(new RealmConfiguration.Builder().name("empty.realm").build()));
    }

    private String initialize(RealmConfiguration stories) {
        // A one-slot array lets the anonymous callback set the result; it stays null if neither
        // callback fires.
        final String[] result = new String[1];
        new InitializeDatabaseRunnable(app, new RealmStorageProviderImpl(stories, state),
                new InitializeDatabaseRunnable.InitializeCallback() {
                    @Override
                    public void onSuccess(long version) {
                        result[0] = "ready " + version;
                    }

                    @Override
                    public void onError() {
                        result[0] = "error";
                    }
                }).run();
        return result[0];
    }

    private void saveState(String slug, boolean read, boolean favorite, long vote) {
        Realm realm = Realm.getInstance(state);
        realm.beginTransaction();
        // No key is passed to createObject; the URL is set afterwards, inside the same
        // transaction.
        Story story = realm.createObject(Story.class);
        story.setUrl(URL + slug);
        story.setRead(read);
        story.setFavorite(favorite);
        story.setVote(vote);
        realm.commitTransaction();
        realm.close();
    }

    /** Lays down the old SQLite file with rows of title, read state and favourite flag. */
    private File oldDatabase(Object... rows) {
        SQLiteDatabase db = app.openOrCreateDatabase("storiesMin.db", Context.MODE_PRIVATE, null);
        db.execSQL("create table storMin(_id TEXT, readingState integer NOT NULL DEFAULT(0), "
                + "favourite integer NOT NULL DEFAULT(0))");
        // Arguments are read three at a time as title, read state and favourite; a count that is
        // not a multiple of three throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < rows.length; i += 3) {
            db.execSQL("insert into storMin values (?, ?, ?)", new Object[]{rows[i], rows[i + 1], rows[i + 2]});
        }
        // The failed-migration test sets the same version on a file without the table, so the
        // version alone does not decide success.
        db.setVersion(1);
        db.close();
        return app.getDatabasePath("storiesMin.db");
    }

    private void assertStory(String title, boolean read, boolean favorite, long vote) {
        // Looks the story up by title in the stories realm; a missing title fails with
        // NullPointerException.
        Story story = Realm.getInstance(storage).where(Story.class).equalTo("title", title).findFirst();
        assertEquals(title + " read", read, story.isRead());
        assertEquals(title + " favourite", favorite, story.isFavorite());
        assertEquals(title + " vote", vote, story.getVote());
    }

    /**
     * Only rows already laid out are checked. Titles are matched by prefix, because a read title
     * has an image span after it. The titles that were seen are listed in the failure message.
     */
    private static void assertRow(MainActivity activity, String title, boolean read, boolean favorite) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = AppDriver.findList(activity.getWindow().getDecorView());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            CharSequence text = ((TextView) row.findViewById(R.id.title)).getText();
            titles.add(text.toString());
            if (text.toString().startsWith(title)) {
                boolean checked = text instanceof Spanned
                        && ((Spanned) text).getSpans(0, text.length(), ImageSpan.class).length > 0;
                assertEquals(title + " read", read, checked);
                ImageView pumpkin = row.findViewById(R.id.favorite);
                assertEquals(title + " favourite",
                        favorite ? R.drawable.ic_pumpkin_selected : R.drawable.ic_pumpkin,
                        shadowOf(pumpkin.getDrawable()).getCreatedFromResId());
                return;
            }
        }
        throw new AssertionError(title + " not in " + titles);
    }
}
