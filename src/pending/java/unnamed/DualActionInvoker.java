package unnamed;

public final class DualActionInvoker implements Function2 {
    public final int kind;
    public final Integer key;
    public final Function1 content;
    public final Modifier2 modifier;
    public final int flags;

    public DualActionInvoker(Integer key, Function1 content, Modifier2 modifier, int flags, int kind) {
        this.kind = kind;
        this.key = key;
        this.content = content;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The second argument only has to be a non-null Integer. The flags get their
                // lowest bit set before interleaveBits; this is the same in both branches.
                BoolUtils.c(this.key, this.content, this.modifier, composer, ComposeUtilKt.interleaveBits(this.flags | 1));
                return Unit.a;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ListUtils2.k(this.key, this.content, this.modifier, composer2, ComposeUtilKt.interleaveBits(this.flags | 1));
                return Unit.a;
        }
    }
}
