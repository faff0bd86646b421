/*
 * Abstract base combining the zzb superclass with TaskCallback, whose constructor passes null to
 * the superclass.
 */
package unnamed;

import com.google.android.gms.internal.playcore_hsdp.zzb;

public abstract class EmptyTaskBase extends zzb implements TaskCallback {
    public static final int STABILITY;

    static {
        STABILITY = 0;
    }

    protected EmptyTaskBase() {
        super(null);
    }
}
