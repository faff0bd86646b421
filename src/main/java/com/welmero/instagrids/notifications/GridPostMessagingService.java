/*
 * Turns incoming Firebase push messages into a system notification that opens MainActivity when
 * tapped. onMessageReceived logs any data payload. When the message has no notification part but
 * InkDrawer.isNotification accepts the data bundle, it builds one from that bundle. It then fills
 * a NotificationBuilder on the default channel and posts the result. onNewToken only null-checks
 * the token and logs that one arrived, without its value.
 */
package com.welmero.instagrids.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.welmero.instagrids.MainActivity;
import com.welmero.instagrids.R;

import unnamed.InkDrawer;
import unnamed.LongTextStyle;
import unnamed.NotificationBuilder;
import unnamed.NotificationChannels;
import unnamed.PushMessage;
import unnamed.PushNotification;

public final class GridPostMessagingService extends FirebaseMessagingService {
    /**
     * Set to 0 by the static block, so every post uses the same id and tag and replaces the
     * notification this service showed before.
     */
    public static final int NOTIFICATION_ID;
    public static final int defaultValue = 0;

    @Override
    public final void onMessageReceived(PushMessage message) {
        if (!message.getData().isEmpty()) {
            Log.d("GridPostMessaging", "data payload: " + message.getData());
        }
        Bundle data = message.bundle;
        // Lets data-only pushes still produce a notification, and an existing notification part is
        // never overwritten.
        if (message.notification == null && InkDrawer.isNotification(data)) {
            message.notification = new PushNotification(new InkDrawer(data));
        }
        PushNotification notification = message.notification;
        // A message still lacking a notification part here produces nothing on screen.
        if (notification != null) {
            String title = notification.title;
            String body = notification.body;
            // The channel is ensured before building, so the channel id read from resources exists
            // when the notification is posted.
            NotificationChannels.ensureCreated(this);
            // CLEAR_TOP finishes any activities above an existing MainActivity in its task.
            Intent intent = new Intent(this, MainActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.getClass();
            int notificationImage = 2131230997;
            // One-shot, so the tap intent can fire only once, and immutable, so its intent cannot
            // be filled in by the sender.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            NotificationBuilder notificationCompat = new NotificationBuilder(this, getString(R.string.default_notification_channel_id));
            Notification notificationBuilder = notificationCompat.notification;
            notificationBuilder.icon = notificationImage;
            notificationCompat.color = getColor(R.color.notification_icon_tint);
            // A missing title falls back to the app name, while a null body is passed on as it is.
            if (title == null) {
                title = getString(R.string.app_name);
                title.getClass();
            }
            notificationCompat.contentTitle = NotificationBuilder.limitLength(title);
            notificationCompat.contentText = NotificationBuilder.limitLength(body);
            LongTextStyle bigText = new LongTextStyle();
            bigText.bigText = NotificationBuilder.limitLength(body);
            notificationCompat.setStyle(bigText);
            // Auto-cancel removes the notification once the user taps it.
            notificationCompat.setAutoCancel(true);
            notificationBuilder.sound = RingtoneManager.getDefaultUri(2);
            notificationBuilder.audioStreamType = -1;
            notificationBuilder.audioAttributes = new AudioAttributes.Builder()
                    .setContentType(4)
                    .setUsage(5)
                    .build();
            notificationCompat.contentIntent = pendingIntent;
            Notification result = notificationCompat.build();
            try {
                NotificationManager notificationManager = getSystemService(NotificationManager.class);
                // Nothing is posted when the manager lookup yields null.
                if (notificationManager != null) {
                    notificationManager.notify(NOTIFICATION_ID, result);
                }
            } catch (Throwable th) {
            }
        }
    }

    @Override
    public final void onNewToken(String token) {
        token.getClass();
        Log.d("GridPostMessaging", "new FCM token");
    }

    static {
        NOTIFICATION_ID = 0;
    }
}
