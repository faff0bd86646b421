package unnamed;

/** The device limit a licence request carries (the licensing library's device limiter); this app sets none. */
public final class IntentBuilderLambda {
    public final int kind;

    public IntentBuilderLambda(int kind) {
        this.kind = kind;
    }
}
