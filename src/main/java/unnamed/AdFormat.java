package unnamed;

/** The ad formats whose unit ids the config holds, in config order. */
public enum AdFormat {
    APP_OPEN, INTERSTITIAL, NATIVE
}
