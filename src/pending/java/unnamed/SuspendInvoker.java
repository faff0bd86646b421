/*
 * Stores a long value, a block and a mode, and is invoked as a composable taking (composer,
 * flags). Modes 1 and 2 pass the value and block to StateFactory.create. Mode 0 and any mode other
 * than 1 or 2 run ComposeUtils.runStateBlock with DelayHelper.provide(value, DefaultContext.key)
 * and the block. Every path returns Unit.
 */
package unnamed;

public final class SuspendInvoker implements SuspendFunction2 {
    public final SuspendFunction2 block;
    public final int mode;
    public final long value;

    public SuspendInvoker(long value, SuspendFunction2 block, int mode) {
        this.mode = mode;
        this.value = value;
        this.block = block;
        return;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        SuspendFunction2 suspendFunction2 = this.block;
        long l = this.value;
        switch (mode) {
            case 0: {
                Composer composer = (Composer) object;
                int flags = ((Number) object2).intValue();
                // (flags & 3) != 2 is false only when bit 1 is set and bit 0 is clear. Flags 2 and
                // 6 give false, while 3 gives true. This value and bit 0 decide, through S,
                // between doing the work and calling V().
                boolean changed = (flags & 3) != 2;
                int skipBit = flags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.S(skipBit, changed)) {
                    ComposeUtils.runStateBlock(DelayHelper.provide(l, DefaultContext.key), suspendFunction2, composerImpl, 8);
                } else {
                    composerImpl.V();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) object;
                int flags = ((Number) object2).intValue();
                boolean changed = (flags & 3) != 2;
                int skipBit = flags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.S(skipBit, changed)) {
                    StateFactory.create(l, suspendFunction2, composerImpl, 0);
                } else {
                    composerImpl.V();
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) object;
                int flags = ((Number) object2).intValue();
                boolean changed = (flags & 3) != 2;
                int skipBit = flags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.S(skipBit, changed)) {
                    StateFactory.create(l, suspendFunction2, composerImpl, 0);
                } else {
                    composerImpl.V();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) object;
                int flags = ((Number) object2).intValue();
                boolean changed = (flags & 3) != 2;
                int skipBit = flags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.S(skipBit, changed)) {
                    // In this mode the block must be a ComposableLambda2, or the cast throws
                    // ClassCastException.
                    ComposeUtils.runStateBlock(DelayHelper.provide(l, DefaultContext.key), (ComposableLambda2) suspendFunction2, composerImpl, 8);
                } else {
                    composerImpl.V();
                }
                return unit;
            }
        }
    }
}
