/*
 * Stand-in for Firebase Cloud Messaging's message (hosted service, not available here). Built
 * from a Bundle: the string extras "notification.title" and "notification.body" form the
 * notification payload (getNotification() is null when both are absent); every other string extra
 * is part of the data payload (getData()).
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    public static final String KEY_TITLE = "notification.title";
    public static final String KEY_BODY = "notification.body";

    private final Notification notification;
    private final Map<String, String> data = new HashMap<>();

    public RemoteMessage(Bundle bundle) {
        String title = bundle.getString(KEY_TITLE);
        String body = bundle.getString(KEY_BODY);
        notification = (title == null && body == null) ? null : new Notification(title, body);
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !KEY_TITLE.equals(key) && !KEY_BODY.equals(key)) {
                data.put(key, (String) value);
            }
        }
    }

    public Notification getNotification() {
        return notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public static class Notification {

        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
