/*
 * Captures the arguments of an option-row composable call so the call can be run later. invoke
 * takes a Composer and an Integer, and passes ten stored values to MathUtils.OptionRow in
 * constructor order. After them come the composer, the stored weight with its low bit set and run
 * through ComposeUtilKt.interleaveBits, and enabledFlag unchanged.
 */
package unnamed;

import java.util.List;

public final class ComposableInvoker implements SuspendFunction2 {
    public final boolean content;
    public final List enabled;
    public final Pair flagsA;
    public final Function0 flagsB;
    public final Function0 label;
    public final float leading;
    public final String trailing;
    public final int count;
    public final SuspendFunction2 pair;
    public final Function1 items;
    public final int weight;
    public final int enabledFlag;

    public ComposableInvoker(List list, float f, String str, int i, boolean z, Pair pair, Function0 function0, Function0 function02, SuspendFunction2 suspendFunction2, Function1 function1, int i2, int i3) {
        this.enabled = list;
        this.leading = f;
        this.trailing = str;
        this.count = i;
        this.content = z;
        this.flagsA = pair;
        this.label = function0;
        this.flagsB = function02;
        this.pair = suspendFunction2;
        this.items = function1;
        this.weight = i2;
        this.enabledFlag = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed but its value is dropped; it must still be an Integer or
        // the cast throws.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit is forced on whatever the stored weight holds, so a stored 6 becomes 7
        // before interleaveBits, and 7 stays 7.
        int interleaveBits = ComposeUtilKt.interleaveBits(this.weight | 1);
        int i = this.enabledFlag;
        MathUtils.OptionRow(this.enabled, this.leading, this.trailing, this.count, this.content, this.flagsA, this.label, this.flagsB, this.pair, this.items, composer, interleaveBits, i);
        return Unit.INSTANCE;
    }
}
