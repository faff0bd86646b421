/*
 * Adapts zzaa to zzbqv: C forwards its int unchanged to the delegate's j, and s0 ignores its flag.
 */
package unnamed;

import com.google.android.gms.ads.internal.overlay.zzaa;
import com.google.android.gms.internal.ads.zzbqv;

public final class OverlayCallbackAdapter implements zzaa {
   public final zzbqv delegate;

   public OverlayCallbackAdapter(zzbqv delegate) {
      this.delegate = delegate;
   }

   public final void C(int value) {
      this.delegate.j(value);
   }

   public final void s0(boolean enabled) {
   }
}
