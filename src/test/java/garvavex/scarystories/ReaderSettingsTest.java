/*
 * Checks that reader settings changed in the settings dialog take effect at once and carry over to
 * the next reader that is opened. One reader is driven through text size, font, a custom theme
 * colour pair and landscape orientation. A second reader for another story then has its loaded
 * HTML, background view and requested orientation checked against those choices.
 */
package garvavex.scarystories;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;

import garvavex.scarystories.ui.activity.ReaderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReaderSettingsTest {

    @Test
    public void readerSettingsAreAppliedAndKeptForTheNextStory() {
        ReaderActivity first = open("https://stories.example/story/empty-bus", "Empty Bus");
        shadowOf(first).clickMenuItem(R.id.action_reader_settings);
        Dialog settings = ShadowDialog.getLatestDialog();
        settings.findViewById(galderix.reader.R.id.button_text_size_bigger).performClick();
        WebView web = first.findViewById(galderix.reader.R.id.reader_webview);
        // A single step up from the starting size is expected to push 14pt into the open page by
        // script, without reloading it.
        assertEquals("document.body.style.fontSize = \"14pt\";", shadowOf(web).getLastEvaluatedJavascript());
        ((Spinner) settings.findViewById(galderix.reader.R.id.spinner_fonts)).setSelection(1);
        settings.findViewById(galderix.reader.R.id.theme_sepia).performClick();
        // The second click on the already chosen sepia theme is followed by reading the newest
        // dialog as the colour picker, once the looper has run its posted work.
        settings.findViewById(galderix.reader.R.id.theme_sepia).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The assertions on the next reader expect the first pick as the background and the second
        // as the text colour.
        click(picker, "#263238");
        click(picker, "#FFE082");
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settings.findViewById(galderix.reader.R.id.button_orientation_landscape).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, first.getRequestedOrientation());

        // Nothing is reset between the two readers, so the second one must pick up the choices the
        // first one saved.
        ReaderActivity next = open("https://stories.example/story/hollow-lullaby", "Hollow Lullaby");
        web = next.findViewById(galderix.reader.R.id.reader_webview);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("font-size:14pt;") && html.contains("font-family: DejaVuSans;")
                && html.contains("color: #FFE082;") && html.contains("background: #263238;"));
        // 0xFF263238 is the picked background #263238 with full alpha.
        assertEquals(0xFF263238, ((ColorDrawable) next.findViewById(R.id.background).getBackground()).getColor());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, next.getRequestedOrientation());
    }

    private static void click(Dialog dialog, String colour) {
        ArrayList<View> found = new ArrayList<>();
        // Views are matched by content description, not by visible text; get(0) throws
        // IndexOutOfBoundsException when no view carries the colour.
        dialog.getWindow().getDecorView().findViewsWithText(found, colour, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
    }

    private static ReaderActivity open(String url, String title) {
        // setup() runs create, start and resume; the idle afterwards runs work posted to the main
        // looper, so the page is loaded before callers inspect the WebView.
        ReaderActivity reader = Robolectric.buildActivity(ReaderActivity.class, ReaderActivity.getCallingIntent(
                RuntimeEnvironment.getApplication(), url, title)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return reader;
    }
}
