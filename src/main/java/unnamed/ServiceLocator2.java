package unnamed;

/** The gate shared by all full-screen ads: whether one is on screen and when the last one closed. */
public final class ServiceLocator2 {
    public static boolean adShowing;
    public static long lastAdClosedAt;

    private ServiceLocator2() {}
}
