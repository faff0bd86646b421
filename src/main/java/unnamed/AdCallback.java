package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A callback of the app-open ad flow (loaded, failed, dismissed). */
public interface AdCallback extends Function0<Unit> {
}
