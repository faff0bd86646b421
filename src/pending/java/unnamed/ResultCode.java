/*
 * Passes a message string and two integer codes unchanged to its base class.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzih;

public final class ResultCode extends zzih {
    public ResultCode(String str, int i, int i2) {
        super(str, i, i2);
    }
}
