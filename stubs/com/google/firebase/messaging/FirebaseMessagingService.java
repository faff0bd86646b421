package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.PushMessage;

/** Stand-in for Firebase Cloud Messaging's service: no pushes arrive from outside; tests hand messages in. */
public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(PushMessage message) {}

    public void onNewToken(String token) {}

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
