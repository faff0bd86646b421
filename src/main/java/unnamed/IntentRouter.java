package unnamed;

import android.content.Intent;

/** Keeps the deep link (the intent's data URI) a start or new intent asks to open, for the home to follow. */
public final class IntentRouter {
    /** The link waiting to be followed, or null. */
    public static final AtomicInt pending = new AtomicInt(null);

    private IntentRouter() {}

    public static void route(Intent intent) {
        if (intent != null && intent.getData() != null) pending.setValue(intent.getData());
    }
}
