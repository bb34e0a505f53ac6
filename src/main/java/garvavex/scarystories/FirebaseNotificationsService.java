/*
 * Receives push messages and turns each one into a system notification that opens MainActivity.
 * onMessageReceived pulls the title and body from the notification part, and the action from the
 * data map. sendNotification then builds the notification and posts it. Both the PendingIntent
 * request code and the notification ID are fixed at 0, so each new message replaces the previous
 * notification and its action extra.
 */
package garvavex.scarystories;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import garvavex.scarystories.ui.activity.MainActivity;

public class FirebaseNotificationsService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Log.d("NOTIFICATION", "onMessageReceived");
        // This reads the title and body from the notification payload, when there is one, and the
        // action from the data payload under KEY_ACTION.
        RemoteMessage.Notification notification = message.getNotification();
        // Data-only messages have no notification part; title and body then stay null, and the
        // notification is posted without text.
        String title = notification != null ? notification.getTitle() : null;
        String body = notification != null ? notification.getBody() : null;
        // This is null when the data map has no entry for KEY_ACTION; MainActivity then receives a
        // null extra.
        String action = message.getData().get(Constants.KEY_ACTION);
        this.sendNotification(title, body, action);
    }

    private void sendNotification(String title, String body, String action) {
        // Any failure while building or posting the notification is caught and logged.
        try {
            Intent intent = new Intent(this, MainActivity.class);
            // Together with SINGLE_TOP, this reuses an existing MainActivity and removes the
            // activities above it, instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra(Constants.KEY_ACTION, action);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every message
            // and overwrites its extras with the latest action.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);

            NotificationManager notificationManager = (NotificationManager)
                    this.getSystemService(Context.NOTIFICATION_SERVICE);

            // With the fixed ID 0, only the newest message's notification is ever shown.
            notificationManager.notify(0, notificationBuilder.build());
        } catch (Exception e) {
            Log.e("NOTIFICATION", "sendNotification failed", e);
        }

    }
}
