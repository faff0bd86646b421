package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.util.Log;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayDeque;
import java.util.Queue;

/**
 * HomeActivity's licence checker (the licensing library's checker): binds the Play licensing service, then runs
 * the queued requests on its worker thread. The service is stood in by LicenceServer, which always refuses; when
 * the bind fails the requests end as a connection error (RETRY). licence_data must hold the app's public key;
 * anything else (as Base64Util leaves it: undecoded) leaves no key, and no answer can verify.
 */
public final class LicenceChecker implements ServiceConnection {
    private static final String TAG = "_TAG_LicenceChecker";
    public static final SecureRandom random = new SecureRandom();

    public final Context context;
    public final LicenceSecureStore store;
    public final byte[] licenceKey;
    public final int licenceVersion;
    public final Queue<LicenceRequest> pending = new ArrayDeque<>();
    public final HandlerThread workerThread = new HandlerThread("background thread");
    private final Handler worker;
    public IBinder service;
    private boolean bound;

    public LicenceChecker(Context context, LicenceSecureStore store, String licenceData) {
        this.context = context;
        this.store = store;
        this.licenceKey = readKey(licenceData);
        int version = 0;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "package not found", e);
        }
        this.licenceVersion = version;
        workerThread.start();
        worker = new Handler(workerThread.getLooper());
    }

    /** The X.509 public key licence_data holds, or null when it holds none. */
    private static byte[] readKey(String licenceData) {
        try {
            byte[] encoded = Base64Util.decode(licenceData);
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded)).getEncoded();
        } catch (LicenceException | GeneralSecurityException e) {
            Log.w(TAG, "licence_data holds no valid key: " + e.getMessage());
            return null;
        }
    }

    /** The service could not be bound: the request ends as a connection error. */
    public synchronized void dispatchDirect(LicenceRequest request) {
        Log.e(TAG, "Could not bind to service.");
        worker.post(() -> request.refuse(LicenceState.RETRY));
    }

    /** Asks the licensing service (its stand-in) about each queued request on the worker thread. */
    public synchronized void processQueue() {
        LicenceRequest request;
        while ((request = pending.poll()) != null) {
            LicenceRequest next = request;
            worker.post(() -> next.verify(LicenceServer.check(context.getPackageName())));
        }
    }

    @Override
    public synchronized void onServiceConnected(ComponentName name, IBinder binder) {
        bound = true;
        service = binder;
        processQueue();
    }

    @Override
    public synchronized void onServiceDisconnected(ComponentName name) {
        service = null;
    }

    public synchronized void disconnect() {
        if (bound) {
            try {
                context.unbindService(this);
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "Unable to unbind from licensing service (already unbound)");
            }
            bound = false;
        }
        service = null;
    }
}
