package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The delayed app-open ad load (kind 0): loads with no callbacks waiting. */
public final class DelayedLoadAction implements Function0<Unit> {
    public final Context context;
    public final int kind;

    public DelayedLoadAction(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        AppOpenAdManager.loadAd(context, null, null, null);
        return Unit.INSTANCE;
    }
}
