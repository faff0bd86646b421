package unnamed;

import android.util.Log;

/** Timeouts of the launch app-open ad: 3 the ad took too long, 4 consent took too long. */
public final class LaunchAdTimeout implements Runnable {
    public final int kind;

    public LaunchAdTimeout(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            Log.d("CarouselEditorRuntime", "launch app-open ad timed out");
            CarouselAdLauncher.cancelPendingAd();
        } else {
            Log.d("CarouselEditorRuntime", "consent wait timed out");
            CarouselAdLauncher.resolveConsent();
        }
    }
}
