package unnamed;

import android.util.Log;

/**
 * One licence check of HomeActivity: the answer of the licensing service is a licence only when it is LICENSED
 * and its signature verifies with the app's key. The app holds no such key and the service's stand-in
 * (LicenceServer) always refuses, so every answer ends in the callback's refusal. The answer is stored.
 */
public final class LicenceRequest {
    public final LicenceSecureStore store;
    public final IntentBuilderLambda deviceLimit;
    public final LicenceCallback callback;
    public final int nonce;
    public final byte[] licenceKey;
    public final int licenceVersion;

    public LicenceRequest(LicenceSecureStore store, IntentBuilderLambda deviceLimit, LicenceCallback callback,
                          int nonce, byte[] licenceKey, int licenceVersion) {
        this.store = store;
        this.deviceLimit = deviceLimit;
        this.callback = callback;
        this.nonce = nonce;
        this.licenceKey = licenceKey;
        this.licenceVersion = licenceVersion;
    }

    public void verify(LicenceServer.Answer answer) {
        if (answer.code == LicenceState.LICENSED && licenceKey != null && LicenceServer.verify(answer, licenceKey)) {
            store.storeResponse(LicenceState.LICENSED);
            callback.onAllowed();
        } else {
            refuse(answer.code == LicenceState.RETRY ? LicenceState.RETRY : LicenceState.NOT_LICENSED);
        }
    }

    public void refuse(int code) {
        Log.d("_TAG_", "licence check " + nonce + " (version " + licenceVersion + ") refused: " + code);
        store.storeResponse(code);
        callback.onDenied(code);
    }
}
