package unnamed;

/**
 * The decoder the licence code runs its hidden strings through (the licensing library's Base64). The code's
 * hidden strings stay undecoded: this hands the bytes of the text on unchanged, so the licensing
 * service's names given to bindService stay encoded (no such service is found, the check's connection-error or
 * refusal path follows), and licence_data is not read as a key.
 */
public final class Base64Util {
    private Base64Util() {}

    public static byte[] decode(String text) throws LicenceException {
        return text.getBytes();
    }
}
