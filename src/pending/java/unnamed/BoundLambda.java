/*
 * Replays a captured composable call: given a Composer, it picks one of three composables by kind,
 * passes the target, the tag and flags adjusted through interleaveBits, and returns Unit.
 */
package unnamed;

public final class BoundLambda implements SuspendFunction2 {
    public final int kind;
    public final Modifier4 target;
    public final String tag;
    public final int flags;

    /**
     * This constructor fixes kind at 1, which selects the ProBadge branch.
     */
    public BoundLambda(Modifier4 target, String tag, int flags) {
        this.kind = 1;
        this.target = target;
        this.tag = tag;
        this.flags = flags;
    }

    public BoundLambda(String tag, Modifier4 target, int flags, int kind) {
        this.kind = kind;
        this.tag = tag;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerObject, Object changed) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int flags = this.flags;
        Modifier4 target = this.target;
        String tag = this.tag;
        Composer composer = (Composer) composerObject;
        // Kind 0 calls ListContent, kind 1 calls ProBadge, and any other value calls
        // showStockMessage; each branch ORs 1 into flags before calling interleaveBits.
        switch (kind) {
            case 0 -> {
                int interleaved = ComposeUtilKt.interleaveBits(flags | 1);
                ListUtils.ListContent(interleaved, composer, target, tag);
            }
            case 1 -> {
                int interleaved = ComposeUtilKt.interleaveBits(this.flags | 1);
                ProBadgeKt.ProBadge(interleaved, composer, target, tag);
            }
            default -> {
                int interleaved = ComposeUtilKt.interleaveBits(flags | 1);
                StockPhotosKt.showStockMessage(interleaved, composer, target, tag);
            }
        }
        return unit;
    }
}
