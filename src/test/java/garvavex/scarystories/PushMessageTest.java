/*
 * Starts FirebaseNotificationsService with an intent whose extras hold a title, a body and
 * "key_action". It then reads the posted notification from the shadow NotificationManager and uses
 * its content intent as the launch intent of MainActivity. With the action "buy", MainActivity
 * must start BillingActivity; without an action it only shows the list. A message with no title or
 * body must still post a notification carrying the action.
 */
package garvavex.scarystories;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import garvavex.scarystories.ui.activity.BillingActivity;
import garvavex.scarystories.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 15: a push message posts a notification whose tap opens MainActivity with the message's
 * action; "buy" opens the support screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Test
    public void buyMessageNotificationOpensSupportScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent message = new Intent(app, FirebaseNotificationsService.class)
                .putExtra("notification.title", "New stories")
                .putExtra("notification.body", "Support us and read without ads")
                .putExtra("key_action", "buy");
        // Each start uses its own start id: 1, 2 and 3.
        Robolectric.buildService(FirebaseNotificationsService.class, message).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        // After the first message, exactly one notification exists.
        assertEquals(1, notifications.size());
        Notification notification = notifications.get(0);
        assertEquals("New stories", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Support us and read without ads",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // getSavedIntent gives the intent wrapped in the PendingIntent, which is what a tap would
        // send.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("buy", tap.getStringExtra("key_action"));

        final MainActivity activity = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        final Intent[] started = new Intent[1];
        // The BillingActivity start comes after a delay, so each check advances the clock 200 ms
        // before reading the next started activity.
        AppDriver.idleUntil(new AppDriver.Condition() {
            @Override
            public boolean holds() {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                started[0] = shadowOf(activity).getNextStartedActivity();
                return started[0] != null;
            }
        });
        assertEquals(BillingActivity.class.getName(), started[0].getComponent().getClassName());

        // a message without an action opens the list and nothing else
        message.removeExtra("key_action");
        Robolectric.buildService(FirebaseNotificationsService.class, message).create().startCommand(0, 2);
        // The tap intent is read from the first notification in the manager's list.
        tap = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        MainActivity plain = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        AppDriver.waitForStoryTitles(plain);
        // Another 300 ms, longer than one 200 ms step above, gives any delayed start time to
        // happen before asserting there is none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNull(shadowOf(plain).getNextStartedActivity());

        // a message with only a data payload still posts its notification
        Intent dataOnly = new Intent(app, FirebaseNotificationsService.class).putExtra("key_action", "buy");
        Robolectric.buildService(FirebaseNotificationsService.class, dataOnly).create().startCommand(0, 3);
        tap = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals("buy", tap.getStringExtra("key_action"));
    }
}
