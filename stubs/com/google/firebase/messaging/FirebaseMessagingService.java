package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * Stand-in for Firebase Cloud Messaging's service, whose push server can't be had here. Started
 * with a message intent that carries EXTRA_TITLE and EXTRA_BODY, it posts them as a notification
 * on its channel with the app's icon, as Firebase does for a notification message; an intent with
 * neither posts nothing.
 */
public class FirebaseMessagingService extends Service {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_BODY = "body";
    private static final String CHANNEL_ID = "fcm_default_channel";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Offers no onMessageReceived or onNewToken to override and posts from onStartCommand
     * directly, unlike Firebase's service.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String title = intent.getStringExtra(EXTRA_TITLE);
        String body = intent.getStringExtra(EXTRA_BODY);
        if (title != null || body != null) {
            NotificationManagerCompat manager = NotificationManagerCompat.from(this);
            manager.createNotificationChannel(new NotificationChannelCompat.Builder(CHANNEL_ID,
                    NotificationManagerCompat.IMPORTANCE_DEFAULT).setName("Notifications").build());
            manager.notify(startId, new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(getApplicationInfo().icon)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setAutoCancel(true)
                    .build());
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
