/*
 * Robolectric tests of reader settings: the text size buttons stop at 7 and 25, a saved theme
 * replaces the default colours of its own type only, and the theme choice round-trips through
 * ReaderPreferences. openSettings opens a reader on a story and clicks its settings menu item to
 * get the dialog.
 */
package galderix.reader;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import galderix.reader.theme.Theme;
import galderix.reader.theme.ThemeFactory;
import galderix.reader.theme.ThemesPreferences;
import galderix.reader.util.ColorHelper;

import garvavex.scarystories.ui.activity.ReaderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReaderViewRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void fontSizeStopsAt7And25() {
        // Seeds the size at 24 with commit, so it is written before the reader is built; one click
        // up reaches the limit of 25.
        context.getSharedPreferences("newprefs", Context.MODE_PRIVATE).edit().putInt("text_size", 24).commit();
        Dialog settings = openSettings();
        View bigger = settings.findViewById(R.id.button_text_size_bigger);
        View smaller = settings.findViewById(R.id.button_text_size_smaller);
        assertTrue(bigger.isEnabled());
        bigger.performClick();
        assertFalse(bigger.isEnabled());
        assertTrue(smaller.isEnabled());
        assertEquals(25, ReaderPreferences.getTextSize());

        // A fresh dialog must read 25 back and start with bigger already disabled.
        settings = openSettings();
        bigger = settings.findViewById(R.id.button_text_size_bigger);
        smaller = settings.findViewById(R.id.button_text_size_smaller);
        assertFalse(bigger.isEnabled());
        // From 25, eighteen clicks down reach 7; smaller stays enabled before each click and is
        // disabled only after the last.
        for (int i = 0; i < 18; i++) {
            assertTrue(smaller.isEnabled());
            smaller.performClick();
        }
        assertFalse(smaller.isEnabled());
        assertTrue(bigger.isEnabled());
        assertEquals(7, ReaderPreferences.getTextSize());
    }

    @Test
    public void savedThemeColoursWinOverTheDefaultsOfTheirThemeOnly() {
        Theme sepia = ThemeFactory.create(context, ThemeFactory.ThemeTypes.SEPIA);
        assertEquals("F4ECD8", ColorHelper.toHex(sepia.getBackgroundColor()));
        assertEquals("5B4636", ColorHelper.toHex(sepia.getTextColor()));
        // Saves SEPIA colours from hex with and without a leading hash; the reads below show both
        // parse to opaque values.
        ThemesPreferences.saveTheme(context, new Theme(ThemeFactory.ThemeTypes.SEPIA,
                ColorHelper.toInt("263238"), ColorHelper.toInt("#FFE082")));
        sepia = ThemeFactory.create(context, ThemeFactory.ThemeTypes.SEPIA);
        assertEquals(0xFF263238, sepia.getBackgroundColor());
        assertEquals(0xFFFFE082, sepia.getTextColor());
        // WHITE keeps its default white background, so the saved colours apply to SEPIA only; the
        // next line shows toHex pads 0x0A to six digits.
        Theme white = ThemeFactory.create(context, ThemeFactory.ThemeTypes.WHITE);
        assertEquals("FFFFFF", ColorHelper.toHex(white.getBackgroundColor()));
        assertEquals("00000A", ColorHelper.toHex(0x0A));

        // After init the theme reads as GREY; the loop then sets and reads back every type.
        ReaderPreferences.init(context);
        assertEquals(ThemeFactory.ThemeTypes.GREY, ReaderPreferences.getTheme());
        for (ThemeFactory.ThemeTypes type : ThemeFactory.ThemeTypes.values()) {
            ReaderPreferences.setTheme(type);
            assertEquals(type, ReaderPreferences.getTheme());
        }
    }

    private Dialog openSettings() {
        ReaderActivity reader = Robolectric.buildActivity(ReaderActivity.class, ReaderActivity.getCallingIntent(
                context, "https://stories.example/story/empty-bus", "Empty Bus")).setup().get();
        // Runs the main looper's pending tasks before the menu click.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(reader).clickMenuItem(garvavex.scarystories.R.id.action_reader_settings);
        return ShadowDialog.getLatestDialog();
    }
}
