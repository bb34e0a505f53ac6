/*
 * Robolectric tests of banner requests: an unpaid user gets a request on the list and in the
 * reader, and both banners end up hidden; a paid user gets none; and an unpaid user with a reader
 * frequency of 0 gets none in the reader. Remote values come from a properties file written by
 * remoteConfig, and the after-hook empties it so it does not carry into other tests. A banner
 * counts as requested when its listener field is set.
 */
package garvavex.scarystories;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import garvavex.scarystories.ui.activity.MainActivity;
import garvavex.scarystories.ui.activity.ReaderActivity;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 19 and its rules: banners for unpaid users on the lists and, by the remote frequency, in
 * the reader; none for paid users.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Temp file made on first use and reused for every later remoteConfig call in this test
     * instance.
     */
    private File config;

    @After
    public void forgetRemoteConfig() throws Exception {
        // the remote-config stand-in outlives the test: leave it with no values
        remoteConfig("");
        // Fetches and activates the now empty file so no reader frequency stays active, then drops
        // the path.
        FirebaseRemoteConfig.getInstance().fetch();
        FirebaseRemoteConfig.getInstance().activate();
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY);
    }

    @Test
    public void unpaidUserGetsBannerRequestsThatHideWithNoAdServer() throws Exception {
        remoteConfig("ads_frequency_reader=100");
        MainActivity main = ScreensTest.start().get();
        AdView listBanner = ScreensTest.content(main).getView().findViewById(R.id.adView);
        assertTrue(requested(listBanner));
        assertEquals(View.GONE, listBanner.getVisibility());

        AppDriver.findList(main.getWindow().getDecorView()).getChildAt(0).performClick();
        AdView readerBanner = readerBanner(main);
        assertTrue(requested(readerBanner));
        assertEquals(View.GONE, readerBanner.getVisibility());
    }

    @Test
    public void paidUsersGetNoBannersAndTheReaderRollsByFrequency() throws Exception {
        remoteConfig("ads_frequency_reader=100");
        ActivityController<MainActivity> controller = ScreensTest.start();
        MainActivity main = controller.get();
        // Waits for the app to store purchase as 0 before overwriting it with 1, so the app's own
        // write cannot replace the paid flag.
        BillingTest.waitForProperty("purchase", "0");
        BillingTest.prefs().edit().putInt("purchase", 1).commit();
        ScreensTest.navigate(main, R.id.navigation_favorites);
        assertFalse(requested((AdView) ScreensTest.content(main).getView().findViewById(R.id.adView)));
        ScreensTest.navigate(main, R.id.navigation_all_stories);
        AppDriver.waitForStoryTitles(main);
        AppDriver.findList(main.getWindow().getDecorView()).getChildAt(0).performClick();
        assertFalse(requested(readerBanner(main)));

        // unpaid again, with the remote frequency fetched on resume down to 0
        BillingTest.prefs().edit().putInt("purchase", 0).commit();
        remoteConfig("ads_frequency_reader=0");
        controller.pause().resume();
        // Idling delivers the resume's work before the story is opened, so the reader sees
        // frequency 0.
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.findList(main.getWindow().getDecorView()).getChildAt(0).performClick();
        assertFalse(requested(readerBanner(main)));
    }

    private void remoteConfig(String values) throws Exception {
        if (config == null) {
            config = File.createTempFile("remoteconfig", ".properties");
            config.deleteOnExit();
        }
        // The file is overwritten, not appended, so each call replaces every value set before.
        FileWriter writer = new FileWriter(config);
        writer.write(values);
        writer.close();
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, config.getPath());
    }

    /** Opens the story the list just asked for and returns the reader's banner. */
    private static AdView readerBanner(MainActivity main) {
        // Builds the reader from the intent the list click started, since Robolectric does not
        // launch started activities itself.
        Activity reader = Robolectric.buildActivity(ReaderActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return reader.findViewById(R.id.adView);
    }

    /** Whether the app asked the banner for an ad: it sets its listener just before loadAd. */
    private static boolean requested(AdView banner) throws Exception {
        // Reads the private field by reflection, so this depends on AdView keeping a field of that
        // name.
        Field listener = AdView.class.getDeclaredField("adListener");
        listener.setAccessible(true);
        return listener.get(banner) != null;
    }
}
