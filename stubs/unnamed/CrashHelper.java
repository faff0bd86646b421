package unnamed;

import android.util.Log;

/** Stand-in for Firebase Crashlytics (getInstance/init/recordException): reports go to the log only. */
public final class CrashHelper {
    private static final CrashHelper INSTANCE = new CrashHelper();
    public boolean initialized;

    private CrashHelper() {}

    public static CrashHelper getInstance() {
        return INSTANCE;
    }

    public void init() {
        initialized = true;
    }

    public void recordException(Throwable error) {
        Log.w("Crashlytics", "stand-in: non-fatal recorded", error);
    }
}
