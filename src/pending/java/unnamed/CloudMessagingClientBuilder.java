/*
 * Creates the Play services client from the context, looper, client settings and connection
 * callbacks, passing them to zzd together with the fixed value 457; apiOptions is not used.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.cloudmessaging.zzd;

public final class CloudMessagingClientBuilder extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client b(Context context, Looper looper, ClientSettings settings, Object apiOptions,
                              ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        return new zzd(context, looper, 457, settings, connectionCallbacks, onConnectionFailedListener);
    }
}
