package unnamed;

/** Runs the waiting ad loads when the SDK start takes too long (kind 6). */
public final class ReadyRunnable implements Runnable {
    public final int kind;

    public ReadyRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        MobileAdsInitializer.onAdsReady("timeout");
    }
}
