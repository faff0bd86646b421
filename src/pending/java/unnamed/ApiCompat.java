/*
 * Static helpers that call Android platform APIs with fixed arguments: SDK extension version
 * queries, frame extraction from a MediaMetadataRetriever at time 0, and ActivityManager's
 * historical process exit reasons. Callers pass only the object and the values that vary.
 */
package unnamed;

import android.app.ActivityManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.ext.SdkExtensions;

import java.util.List;

public abstract class ApiCompat {
    public static int getExtensionVersionLarge() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static int getExtensionVersion30() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static int getExtensionVersion31() {
        return SdkExtensions.getExtensionVersion(31);
    }

    public static Bitmap getScaledFrameAtTime(MediaMetadataRetriever mediaMetadataRetriever, int i, int i2, MediaMetadataRetriever.BitmapParams bitmapParams) {
        // Both frame helpers read at time 0 with the same fixed option value; this one also scales
        // the frame to i by i2.
        return mediaMetadataRetriever.getScaledFrameAtTime(0L, 2, i, i2, bitmapParams);
    }

    public static Bitmap getFrameAtTime(MediaMetadataRetriever mediaMetadataRetriever, MediaMetadataRetriever.BitmapParams bitmapParams) {
        return mediaMetadataRetriever.getFrameAtTime(0L, 2, bitmapParams);
    }

    public static List getHistoricalProcessExitReasons(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static List getHistoricalProcessExitReasonsFor(ActivityManager activityManager, String str) {
        // Same query as the one above, but for the named package and capped at 10 records, where
        // the call above passes null and 0.
        return activityManager.getHistoricalProcessExitReasons(str, 0, 10);
    }
}
