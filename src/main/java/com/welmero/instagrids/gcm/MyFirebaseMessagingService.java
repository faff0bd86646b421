/*
 * Handles push messages and registration token refreshes. A message with a data payload enqueues a
 * one-time MyWorker job through WorkManager. A message with a notification part is shown as a
 * system notification that opens HomeActivity. The two checks are independent, so a message
 * carrying both does both.
 */
package com.welmero.instagrids.gcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import unnamed.PushMessage;
import com.welmero.instagrids.R;
import com.welmero.instagrids.home.HomeActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Called when the registration token is refreshed.
     */
    @Override
    public void onNewToken( String token) {
        Log.d(TAG, "Refreshed token received");

        sendRegistrationToServer(token);
    }

    /**
     * Called when message is received.
     */
    @Override
    public void onMessageReceived( PushMessage remoteMessage) {

        Log.d(TAG, "From: " + remoteMessage.bundle.getString("from"));

        // An empty data map skips the worker, so notification-only messages schedule no job.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            scheduleWorker();
        }

        if (remoteMessage.notification != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.notification.body);
            showNotification(remoteMessage.notification.title, remoteMessage.notification.body);
        }
    }

    private void scheduleWorker() {
        // Each call builds a new request with no constraints, so every data message enqueues its
        // own separate run.
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(MyWorker.class).build();
        WorkManager.getInstance(getApplicationContext()).enqueue(work);
    }

    private void showNotification(String title, String body) {
        Intent pendingIntent = new Intent(this, HomeActivity.class);
        // If HomeActivity is already in the task, CLEAR_TOP finishes the activities above it
        // instead of stacking another copy.
        pendingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_ONE_SHOT lets this intent fire only once. FLAG_IMMUTABLE is required for
        // PendingIntents on Android 12 and later.
        final PendingIntent pending = PendingIntent.getActivity(this, 0, pendingIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        final String notificationChannelId = getString(R.string.default_notification_channel_id);

        Uri notificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, notificationChannelId);
        notificationBuilder.setSmallIcon(R.drawable.ic_notification_01);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(body);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(notificationSoundUri);
        notificationBuilder.setContentIntent(pending);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8.0 (API 26), where a notification must
        // post to the channel id given to the builder. The channel is named after the current
        // title. Creating it again with the same id updates that name rather than adding a second
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(notificationChannelId,
                    title, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // The fixed id 0 makes each new notification replace the one still shown instead of
        // stacking.
        notificationManager.notify(0, notificationBuilder.build());
    }

    private void sendRegistrationToServer( String token) {
    }
}
