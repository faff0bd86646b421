/*
 * Holds the arguments of one ToolMenuComponents.ToolButton call so it can be run later with a
 * Composer. invoke ignores its second argument, passes the stored values and the composer to
 * ToolButton, and returns Unit.
 */
package unnamed;

public final class ParamBoundFunction implements SuspendFunction2 {

    public ParamBoundFunction(ImageRes imageRes, String value, long timestamp, boolean enabled, Function0 callback, int changedFlags, int defaultFlags) {
        this.scope = imageRes;
        this.tag = value;
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
    
    public final ImageRes scope;
    public final String tag;
    public final long timestamp;
    public final boolean enabled;
    public final Function0 callback;
    public final int changedFlags;
    public final int defaultFlags;

    @Override
    public final Object invoke(Object param, Object changed) {
        Composer composer = (Composer) param;
        // The lowest bit of changedFlags is set before conversion by interleaveBits; defaultFlags
        // is passed on unchanged.
        int interleaveBits = ComposeUtilKt.interleaveBits(this.changedFlags | 1);
        ToolMenuComponents.ToolButton(scope, this.tag, this.timestamp, enabled, callback, composer, interleaveBits, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
