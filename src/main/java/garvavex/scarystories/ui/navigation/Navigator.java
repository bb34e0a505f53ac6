/*
 * Opens the reader screen for one story from a Context, and silently drops the request when any
 * argument is null or empty.
 */
package garvavex.scarystories.ui.navigation;

import android.content.Context;

import garvavex.scarystories.ui.activity.ReaderActivity;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Navigator {

    /**
     * Empty injection hook, invoked by the members injector.
     */
    @Inject
    public void Navigator() {
    }

    public void navigateToReadStory(Context context, String storyId, String storyName) {
        if (context != null && storyId != null && !storyId.isEmpty() && storyName != null && !storyName.isEmpty()) {
            context.startActivity(ReaderActivity.getCallingIntent(context, storyId, storyName));
        }
    }
}
