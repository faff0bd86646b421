package unnamed;

import androidx.core.splashscreen.SplashScreen;

import com.welmero.instagrids.home.HomeActivity;

/**
 * HomeActivity's answer to its licence check (called on the checker's thread): the verdict goes to the screen's
 * LicenceViewModel on the main thread; a licence (a stored one only, since no answer can verify) opens the home.
 */
public final class LicenceCallback {
    public boolean allowed;
    public final HomeActivity activity;
    public final SplashScreen splashScreen;

    public LicenceCallback(boolean allowed, HomeActivity activity, SplashScreen splashScreen) {
        this.allowed = allowed;
        this.activity = activity;
        this.splashScreen = splashScreen;
    }

    private LicenceViewModel viewModel() {
        return (LicenceViewModel) activity.homeViewModel.getValue();
    }

    public void onAllowed() {
        activity.handler.post(() -> {
            if (allowed || activity.isFinishing()) return;
            allowed = true;
            viewModel().state.setValue(LicenceState.ALLOWED);
            activity.setupContent(splashScreen);
        });
    }

    public void onDenied(int code) {
        activity.handler.post(() -> {
            if (!activity.isFinishing()) viewModel().state.setValue(new LicenceState(code));
        });
    }

    /** The check could not run (the service refused the bind): shown as a check to retry. */
    public void onError() {
        onDenied(LicenceState.RETRY);
    }
}
