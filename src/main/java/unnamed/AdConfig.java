package unnamed;

import java.util.List;

/** Ad unit ids (blank ones are null) and the test devices to register with the ads SDK. */
public final class AdConfig {
    public final String unitIdFirst;
    public final String unitIdSecond;
    public final String unitIdThird;
    public final List<String> testDevices;

    public AdConfig(String appOpenUnit, String interstitialUnit, String nativeUnit, List<String> testDevices) {
        this.unitIdFirst = appOpenUnit;
        this.unitIdSecond = interstitialUnit;
        this.unitIdThird = nativeUnit;
        this.testDevices = testDevices;
    }
}
