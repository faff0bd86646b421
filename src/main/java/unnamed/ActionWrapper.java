package unnamed;

import androidx.core.splashscreen.SplashScreen;

import com.welmero.instagrids.home.HomeActivity;

/** HomeActivity's splash-screen condition (kind 22): the splash stays while the licence check runs without a verdict. */
public final class ActionWrapper implements SplashScreen.KeepOnScreenCondition {
    public final int kind;
    public final HomeActivity activity;

    public ActionWrapper(int kind, HomeActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean shouldKeepOnScreen() {
        LicenceViewModel viewModel = (LicenceViewModel) activity.homeViewModel.getValue();
        return viewModel.checking.getValue() && viewModel.state.getValue() == InFlightState.INSTANCE;
    }
}
