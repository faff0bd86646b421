package unnamed;

import kotlin.Unit;

/** The launch app-open ad's callbacks: 26 shown ad closed, 27 loaded, 28 load failed, 29 load finished. */
public final class LaunchAdCallback implements AdCallback {
    public final int kind;

    public LaunchAdCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 26: // the launch ad was closed: the launch flow is over
            case 28: // no launch ad could be loaded
                CarouselAdLauncher.cancelPendingAd();
                break;
            case 27: // a launch ad is loaded: show it in the resumed activity
                CarouselAdLauncher.tryShowLaunchAd();
                break;
            default: // 29: the load finished; the loaded/failed callbacks act
                break;
        }
        return Unit.INSTANCE;
    }
}
