package unnamed;

import android.util.Log;

/** Log lines of the ads code. */
public final class Logger5 {
    private Logger5() {}

    public static void logUnexpectedFormat() {
        Log.w("InterstitialAds", "no ad unit configured for this format");
    }
}
