package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/**
 * The AES ciphers HomeActivity keys for this install (package + ANDROID_ID): they obfuscate the licence answers
 * LicenceSecureStore keeps, so a value copied from another install or edited by hand does not read back.
 */
public final class CipherHolder {
    /** The fixed IV of both ciphers. */
    public static final byte[] IV = {93, -7, 18, 40, -121, 66, 3, -55, 112, 27, -88, 9, 71, -30, 54, 101};
    private static final String HEADER = "com.welmero.instagrids.licence|";

    public Cipher encryptCipher;
    public Cipher decryptCipher;

    /** [value] bound to [key] (the preference name), encrypted, as hex. */
    public String obfuscate(String value, String key) {
        try {
            byte[] bytes = encryptCipher.doFinal((HEADER + key + value).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new RuntimeException("Invalid environment", e);
        }
    }

    /** The value [obfuscate] hid under [key]; a value of another install, key or hand throws LicenceException. */
    public String unobfuscate(String obfuscated, String key) throws LicenceException {
        if (obfuscated.length() % 2 != 0) throw new LicenceException("not hex");
        byte[] bytes = new byte[obfuscated.length() / 2];
        try {
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(obfuscated.substring(2 * i, 2 * i + 2), 16);
            }
            String text = new String(decryptCipher.doFinal(bytes), StandardCharsets.UTF_8);
            if (!text.startsWith(HEADER + key)) throw new LicenceException("header not found");
            return text.substring(HEADER.length() + key.length());
        } catch (NumberFormatException | GeneralSecurityException e) {
            throw new LicenceException(e.getMessage());
        }
    }
}
