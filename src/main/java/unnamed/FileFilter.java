package unnamed;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Error handlers by kind; kind 25 reports the eraser's errors to the crash reporter. */
public final class FileFilter implements Function1<Throwable, Unit> {
    public final int kind;

    public FileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Throwable error) {
        Log.w("ObjectRemover", "eraser error", error);
        CrashHelper.getInstance().recordException(error);
        return Unit.INSTANCE;
    }
}
