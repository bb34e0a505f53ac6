/*
 * Stand-in for Firebase Cloud Messaging's service (hosted service, not available here). A plain
 * Android Service: whoever delivers a message calls onMessageReceived with a RemoteMessage, or
 * starts the service with an Intent whose extras are the message (see RemoteMessage for the keys).
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
