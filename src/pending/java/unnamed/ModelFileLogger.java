/*
 * Loading the class constructs a GmsLogger tagged "ModelFileHelper" without keeping a reference to
 * it.
 */
package unnamed;

import com.google.android.gms.common.internal.GmsLogger;

public final class ModelFileLogger {
    static {
        new GmsLogger("ModelFileHelper");
    }
}
