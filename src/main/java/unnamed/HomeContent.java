package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelLazy;

import com.welmero.instagrids.home.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * HomeActivity's home after a licence (or offline): HomeScreen. It holds the screen's view models for the home;
 * the home screen itself (MainScreenContent.mainScreen) is not built, so HomeScreen shows an empty surface.
 */
public final class HomeContent implements Function2<Composer, Integer, Unit> {
    public final HomeActivity activity;
    public final ViewModelLazy consentViewModel;
    public final ViewModelLazy clipboardViewModel;
    public final ViewModelLazy photoViewModel;
    public final ViewModelLazy appDataViewModel;
    public final ViewModelLazy settingsViewModel;
    public final int kind;

    public HomeContent(HomeActivity activity, ViewModelLazy consentViewModel, ViewModelLazy clipboardViewModel,
                       ViewModelLazy photoViewModel, ViewModelLazy appDataViewModel, ViewModelLazy settingsViewModel,
                       int kind) {
        this.activity = activity;
        this.consentViewModel = consentViewModel;
        this.clipboardViewModel = clipboardViewModel;
        this.photoViewModel = photoViewModel;
        this.appDataViewModel = appDataViewModel;
        this.settingsViewModel = settingsViewModel;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        HomeScreensKt.HomeScreen(composer, 0);
        return Unit.INSTANCE;
    }
}
