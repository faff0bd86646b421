package unnamed;

/** The salt of the key that obfuscates HomeActivity's stored licence answers (with the package and ANDROID_ID). */
public final class CryptoConstants {
    public static final byte[] SALT = {
            -46, 65, 30, -128, -103, -57, 74, -64, 51, 88, -95, -45, 77, -117, -36, -113, -11, 32, -64, 89
    };

    private CryptoConstants() {}
}
