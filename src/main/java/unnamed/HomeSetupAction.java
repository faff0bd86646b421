/*
 * Supplies HomeActivity's composable content as a Function2 of composer and change flags; invoke
 * ignores kind, splashScreen and the flags, and always draws HomeLicenceScreen for the activity it
 * holds.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.core.splashscreen.SplashScreen;

import com.welmero.instagrids.home.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** HomeActivity's content while its licence check runs and after the verdict (kind 22): HomeLicenceScreen. */
public final class HomeSetupAction implements Function2<Composer, Integer, Unit> {
    public final int kind;
    public final HomeActivity activity;
    public final SplashScreen splashScreen;

    public HomeSetupAction(int kind, HomeActivity activity, SplashScreen splashScreen) {
        this.kind = kind;
        this.activity = activity;
        this.splashScreen = splashScreen;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // The screen reads its verdict from this activity's homeViewModel, so each call shows that
        // activity's current licence state.
        HomeScreensKt.HomeLicenceScreen(activity, composer, 0);
        return Unit.INSTANCE;
    }
}
