/*
 * Looks up the platform SDK level once, at class initialization, through reflection so that the
 * class still loads where the Android Build class is absent.
 */
package unnamed;

public abstract class AndroidVersion {

    // Build.VERSION.SDK_INT read reflectively; null when unavailable or not positive
    public static final Integer sdkInt;

    static {
        Integer fallback = null;
        Integer sdk;
        try {
            Object raw = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (raw instanceof Integer) {
                sdk = (Integer) raw;
            } else {
                sdk = null;
            }
        } catch (Throwable exception) {
            sdk = null;
        }
        // A level of zero or below counts as unknown and leaves the fallback, which is null.
        sdkInt = sdk != null && sdk.intValue() > 0 ? sdk : fallback;
    }
}
