package garvavex.scarystories;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: runs the main looper until the app's background work has answered.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /** Runs the main looper, letting worker threads post back, until the condition holds. */
    public static void idleUntil(Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for the app");
    }

    /** Waits until the visible story list shows and returns its titles in order. */
    public static List<String> waitForStoryTitles(final Activity activity) throws InterruptedException {
        idleUntil(new Condition() {
            @Override
            public boolean holds() {
                RecyclerView list = findList(activity.getWindow().getDecorView());
                return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                        && list.getChildCount() > 0;
            }
        });
        return storyTitles(activity);
    }

    /** Titles of the story rows that the visible list shows. */
    public static List<String> storyTitles(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = findList(activity.getWindow().getDecorView());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title);
            titles.add(title.getText().toString());
        }
        return titles;
    }

    /** The first shown RecyclerView under the view. */
    public static RecyclerView findList(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public interface Condition {
        boolean holds();
    }
}
