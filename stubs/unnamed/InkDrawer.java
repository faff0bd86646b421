package unnamed;

import android.os.Bundle;

/** Stand-in for Firebase Messaging's NotificationParams: reads the gcm.n.* keys of a push's data bundle. */
public final class InkDrawer {
    public final Bundle data;

    public InkDrawer(Bundle data) {
        this.data = data;
    }

    /** A data bundle is a notification when it says so (gcm.n.e = 1) or carries a title/body. */
    public static boolean isNotification(Bundle data) {
        return "1".equals(data.getString("gcm.n.e")) || data.getString("gcm.n.title") != null
                || data.getString("gcm.n.body") != null;
    }

    public String getString(String key) {
        return data.getString(key);
    }
}
