/*
 * Starts the app as the launcher does, prints the toolbar title and each story title shown, and
 * saves a PNG of the first screen, drawn with native graphics.
 */
package garvavex.scarystories;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import garvavex.scarystories.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The README's start command: opens the app the way the launcher does, prints what the first
 * screen shows and saves a screenshot of it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("garvavex.scarystories");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        List<String> titles = AppDriver.waitForStoryTitles(activity);

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        System.out.println("Screen: " + toolbar.getTitle());
        for (String title : titles) {
            System.out.println("  " + title);
        }

        View root = activity.getWindow().getDecorView();
        // createBitmap throws IllegalArgumentException unless the decor view has been laid out to
        // a non-zero size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; FileOutputStream throws
        // FileNotFoundException if the target folder does not exist.
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
