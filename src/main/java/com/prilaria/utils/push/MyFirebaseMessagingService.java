/*
 * Receives Firebase Cloud Messaging callbacks and hands them to a PushNotificationHandler tagged
 * with the FIREBASE provider. onCreate builds the handler before any message or token callback
 * uses it. Incoming messages have their notification title and body merged into the data map under
 * the "title" and "message" keys, so the handler reads a single map.
 */
package com.prilaria.utils.push;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import app.push.PushNotificationHandler;
import app.push.PushProvider;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private PushNotificationHandler messageHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        messageHandler = new PushNotificationHandler(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();

        // A present title or body replaces any data entry already stored under the same key.
        if(remoteMessage.getNotification() != null) {
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            if(notification.getTitle() != null)
                data.put("title", notification.getTitle());

            if(notification.getBody() != null)
                data.put("message", notification.getBody());
        }

        messageHandler.onMessageReceived(data, PushProvider.FIREBASE);
    }

    @Override
    public void onNewToken(String token) {
        messageHandler.onTokenReceived(token, PushProvider.FIREBASE);
        super.onNewToken(token);
    }
}
