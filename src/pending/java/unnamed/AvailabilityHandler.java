/*
 * Runs on the looper of the constructing thread, or the main looper if that thread has none. It
 * acts only on messages whose what is 1; any other code is logged and dropped. For what 1 it gets
 * a status code by passing the application context and GoogleApiAvailabilityLight.a to
 * availability.b. For some codes it builds an intent and hands that code, plus a PendingIntent, to
 * availability.f.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.internal.base.zao;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AvailabilityHandler extends zao {
    public final Context context;
    public final GoogleApiAvailability availability;

    public AvailabilityHandler(GoogleApiAvailability googleApiAvailability, Context context) {
        // A Handler needs a looper, so a thread without one falls back to the main looper rather
        // than failing here.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.availability = googleApiAvailability;
        // Only the application context is kept, so the handler does not hold on to the context it
        // was given.
        this.context = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        int code = message.what;
        if (code != 1) {
            // The capacity is the digit count plus 39, the exact length of the fixed prefix. For
            // code 5 that is 1 + 39 = 40 characters.
            int length = String.valueOf(code).length();
            Log.w("GoogleApiAvailability",
                    new StringBuilder(length + 39).append("Don't know how to handle this message: ").append(code)
                    .toString());
            return;
        }
        int version = GoogleApiAvailabilityLight.a;
        GoogleApiAvailability availability = this.availability;
        Context context = this.context;
        int statusCode = availability.b(context, version);
        AtomicBoolean atomicBoolean = GooglePlayServicesUtilLight.a;
        // Only status codes 1, 2, 3 and 9 lead to the follow-up call; every other code ends the
        // message with no further action.
        if (statusCode == 1 || statusCode == 2 || statusCode == 3 || statusCode == 9) {
            Intent intent = availability.a(context, statusCode, "n");
            // When availability.a returns no intent, f receives a null PendingIntent instead of
            // one wrapping the intent.
            availability.f(context, statusCode, intent == null ? null : PendingIntent.getActivity(context, 0, intent, 201326592));
        }
    }
}
