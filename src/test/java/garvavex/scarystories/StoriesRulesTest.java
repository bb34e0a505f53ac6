/*
 * Checks the StoriesModel queries against a seeded eight-story catalogue in Robolectric. setUp
 * marks two stories read and two favourite through the model. Each test then sets sort, order and
 * read-filter values in the shared preferences and runs a query. The query result lands in an
 * Answer callback, and Answer.get drains the main looper before the test reads the collected
 * titles.
 */
package garvavex.scarystories;

import garvavex.scarystories.data.CommonPreferences;
import garvavex.scarystories.data.StoriesModel;
import garvavex.scarystories.di.component.ApplicationComponent;
import garvavex.scarystories.entity.realm.Story;

import io.realm.RealmResults;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static garvavex.scarystories.StoriesSortFilterTest.BY_TITLE;
import static garvavex.scarystories.StoriesSortFilterTest.reversed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the story lists rest on: how StoriesModelImpl builds its queries from the saved sort,
 * order and read filter, the title search, favourites and a category's own stories.
 */
@RunWith(RobolectricTestRunner.class)
public class StoriesRulesTest {

    /**
     * Both come from the same application component, so the preference values the tests write are
     * the ones the model reads when it builds each query.
     */
    private StoriesModel model;
    private CommonPreferences preferences;

    /** Records the titles a query answers with. */
    static class Answer implements StoriesModel.StoriesCallback {
        /**
         * Null until onSuccess runs; it stays null if this callback is never answered, which
         * onlyTheLatestQueryIsAnswered relies on.
         */
        List<String> titles;

        @Override
        public void onSuccess(RealmResults<Story> list) {
            // A fresh list on every answer, so a repeated answer replaces the titles instead of
            // appending to them.
            titles = new ArrayList<>();
            for (Story story : list) {
                titles.add(story.getTitle());
            }
        }

        /**
         * An error leaves titles unchanged, so an assertion then compares against null or the
         * previous answer.
         */
        @Override
        public void onError() {
        }

        List<String> get() {
            // Runs the tasks queued on the main looper, so an answer delivered there arrives
            // before titles is read.
            shadowOf(getMainLooper()).idle();
            return titles;
        }
    }

    @Before
    public void setUp() {
        ApplicationComponent component =
                ((AndroidApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
        model = component.storiesModel();
        preferences = component.commonPreferences();
        // These two read stories are exactly what readType 1 returns below; the other six are what
        // readType 2 returns.
        model.setStoryRead("https://stories.example/story/the-attic-window", true);
        model.setStoryRead("https://stories.example/story/doll-in-the-rain", true);
        // These two favourites are the whole getFavorites answer below, in title order.
        model.setStoryFavorite("https://stories.example/story/grandmothers-mirror", true);
        model.setStoryFavorite("https://stories.example/story/empty-bus", true);
    }

    private List<String> all() {
        Answer answer = new Answer();
        model.getStories(answer);
        return answer.get();
    }

    @Test
    public void sortIdsOrdersAndReadFilterBuildTheQuery() {
        // The list index is the sortType value, traced against the menu test: 0 title, 1 date, 2
        // rating, 3 length, 4 votes. Each entry is the order for sortOrder 0, and sortOrder 1 must
        // give exactly its reverse.
        List<List<String>> ascending = Arrays.asList(BY_TITLE,
                Arrays.asList("Empty Bus", "Breathing Under the Floor", "Grandmother's Mirror", "Doll in the Rain",
                        "The Attic Window", "Cold Tea at Midnight", "Footsteps on the Ice", "Hollow Lullaby"),
                Arrays.asList("Footsteps on the Ice", "Doll in the Rain", "Hollow Lullaby", "Breathing Under the Floor",
                        "Cold Tea at Midnight", "Grandmother's Mirror", "The Attic Window", "Empty Bus"),
                Arrays.asList("Hollow Lullaby", "Grandmother's Mirror", "Cold Tea at Midnight", "The Attic Window",
                        "Doll in the Rain", "Breathing Under the Floor", "Footsteps on the Ice", "Empty Bus"),
                Arrays.asList("Doll in the Rain", "Breathing Under the Floor", "Hollow Lullaby", "Footsteps on the Ice",
                        "Empty Bus", "The Attic Window", "Grandmother's Mirror", "Cold Tea at Midnight"));
        for (int sort = 0; sort < ascending.size(); sort++) {
            preferences.sortType().set(sort);
            preferences.sortOrder().set(0);
            assertEquals("sort " + sort, ascending.get(sort), all());
            preferences.sortOrder().set(1);
            assertEquals("sort " + sort, reversed(ascending.get(sort)), all());
        }

        // The loop leaves sortType 4 and sortOrder 1 set, so they are reset to title ascending
        // before the filter checks.
        preferences.sortType().set(0);
        preferences.sortOrder().set(0);
        preferences.readType().set(1);
        assertEquals(Arrays.asList("Doll in the Rain", "The Attic Window"), all());
        preferences.readType().set(2);
        assertEquals(Arrays.asList("Breathing Under the Floor", "Cold Tea at Midnight", "Empty Bus",
                "Footsteps on the Ice", "Grandmother's Mirror", "Hollow Lullaby"), all());
        // Setting readType back to 0 must restore the full, unfiltered list.
        preferences.readType().set(0);
        assertEquals(BY_TITLE, all());
    }

    @Test
    public void titleSearchFavouritesAndCategoryStories() {
        preferences.sortType().set(0);
        preferences.sortOrder().set(0);
        Answer search = new Answer();
        // The search ignores case: "tHE aTTIC" still matches "The Attic Window".
        model.getStories("tHE aTTIC", search);
        assertEquals(Arrays.asList("The Attic Window"), search.get());

        Answer favorites = new Answer();
        model.getFavorites(favorites);
        assertEquals(Arrays.asList("Empty Bus", "Grandmother's Mirror"), favorites.get());
        Answer favoriteSearch = new Answer();
        model.getFavorites("MIRROR", favoriteSearch);
        assertEquals(Arrays.asList("Grandmother's Mirror"), favoriteSearch.get());

        Answer category = new Answer();
        model.getStoriesForCategory("Haunted Places", category);
        assertEquals(Arrays.asList("Empty Bus", "Footsteps on the Ice", "The Attic Window"), category.get());
        Answer categorySearch = new Answer();
        // The search matches anywhere in the title, not only at its start: "THE" keeps "Footsteps
        // on the Ice" as well as "The Attic Window" and drops "Empty Bus".
        model.getStoriesForCategory("Haunted Places", "THE", categorySearch);
        assertEquals(Arrays.asList("Footsteps on the Ice", "The Attic Window"), categorySearch.get());
        // The read filter applies to category queries too, so only the read story of that category
        // remains.
        preferences.readType().set(1);
        Answer categoryRead = new Answer();
        model.getStoriesForCategory("Monsters", categoryRead);
        assertEquals(Arrays.asList("Doll in the Rain"), categoryRead.get());
    }

    @Test
    public void onlyTheLatestQueryIsAnswered() {
        Answer earlier = new Answer();
        Answer latest = new Answer();
        model.getStories("bus", earlier);
        // Both queries are issued before the looper runs, so only the second is still current when
        // answers are delivered.
        model.getStories(latest);

        // Eight is the whole catalogue, as listed in BY_TITLE.
        assertEquals(8, latest.get().size());
        // earlier.get() also drains the looper, so null here means the first answer was dropped,
        // not merely still pending.
        assertNull(earlier.get());
    }
}
