/*
 * Two-argument callback taking a ComposerHandle and an Integer. It re-runs Checker.render with the
 * count, total, enabled flag, target, keys, builder and root flags captured at construction. kind
 * 0 and every other kind run the same render call, and the result is always UnitValue.INSTANCE.
 */
package unnamed;

import java.util.Set;

public final class RecomposeUpdater implements BinaryFunction {
    public final int kind;
    public final UnaryFunction builder;
    public final int count;
    public final boolean enabled;
    public final int flags;
    public final Set keys;
    public final int rootFlags;
    public final Modifier4 target;
    public final int total;

    public RecomposeUpdater(int count, int total, boolean enabled, Modifier4 target, Set keys, UnaryFunction builder, int flags, int rootFlags, int kind) {
        this.kind = kind;
        this.count = count;
        this.total = total;
        this.enabled = enabled;
        this.target = target;
        this.keys = keys;
        this.builder = builder;
        this.flags = flags;
        this.rootFlags = rootFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitValue unit = UnitValue.INSTANCE;
        int changedFlags = this.flags;
        switch (this.kind) {
            case 0: {
                ComposerHandle composer = (ComposerHandle) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is forced on before interleaveBits; example: flags 6 become 7.
                int mChanged = ComposeUtilKt.interleaveBits(changedFlags | 1);
                Checker.render(this.count, this.total, this.enabled, this.target, this.keys, this.builder, composer, mChanged, this.rootFlags);
                return unit;
            }
            default: {
                ComposerHandle composer2 = (ComposerHandle) obj;
                ((Integer) obj2).getClass();
                int changedFlags3 = ComposeUtilKt.interleaveBits(changedFlags | 1);
                Checker.render(this.count, this.total, this.enabled, this.target, this.keys, this.builder, composer2, changedFlags3, this.rootFlags);
                return unit;
            }
        }
    }
}
