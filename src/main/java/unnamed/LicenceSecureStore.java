package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * HomeActivity's record of the last licence answer (prefs "licence_store"), obfuscated for this install by
 * CipherHolder. Only a stored, readable LICENSED answer counts as a stored licence.
 */
public final class LicenceSecureStore {
    private static final String KEY = "lastResponse";

    public final SharedPreferences preferences;
    public final CipherHolder cipher;

    public LicenceSecureStore(Context context, CipherHolder cipher) {
        this.preferences = context.getSharedPreferences("licence_store", Context.MODE_PRIVATE);
        this.cipher = cipher;
    }

    public boolean hasStoredLicence() {
        String stored = preferences.getString(KEY, null);
        if (stored == null) return false;
        try {
            return Integer.parseInt(cipher.unobfuscate(stored, KEY)) == LicenceState.LICENSED;
        } catch (LicenceException | NumberFormatException e) {
            Log.w("_TAG_", "stored licence answer unreadable: " + e.getMessage());
            return false;
        }
    }

    public void storeResponse(int code) {
        preferences.edit().putString(KEY, cipher.obfuscate(Integer.toString(code), KEY)).apply();
    }
}
