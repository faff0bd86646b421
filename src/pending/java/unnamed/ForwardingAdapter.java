/*
 * Implements zzsq around a zzti held in a public final field set once by the constructor.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzsq;
import com.google.android.gms.internal.ads.zzti;

public final class ForwardingAdapter implements zzsq {
    public final zzti delegate;


    public ForwardingAdapter(zzti delegate) {
        this.delegate = delegate;
    }

}
