package unnamed;

public final class StateValueSupplier implements Function0 {
    public final int kind;
    public final SpringOffsetState owner;

    public StateValueSupplier(SpringOffsetState owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Object value = this.owner.pendingState.getValue();
                if (value != null) {
                    return value;
                }
                SpringOffsetState owner = this.owner;
                float e = owner.offsetState.e();
                // A NaN offset returns the target unchanged; otherwise findSnapTarget picks from
                // the offset, 0 and the target.
                return Float.isNaN(e) ? owner.targetState.getValue() : owner.findSnapTarget(e, 0.0f, owner.targetState.getValue());
            case 1:
                Object value2 = this.owner.pendingState.getValue();
                if (value2 != null) {
                    return value2;
                }
                SpringOffsetState owner2 = this.owner;
                float e2 = owner2.offsetState.e();
                if (Float.isNaN(e2)) {
                    return owner2.targetState.getValue();
                }
                Object value3 = owner2.targetState.getValue();
                Selection selection = owner2.d();
                float f = e2;
                float d = selection.d(value3);
                // d is the selection's position for the target; if the offset already sits there,
                // or the target has no position, the target is kept.
                if (d == f || Float.isNaN(d)) {
                    return value3;
                }
                // Picks the neighbour in the direction of the current offset, falling back to the target
                if (d < f) {
                    // With the target at 100 and the offset at 120, d < f, so b(120, true) is
                    // asked first.
                    Object b = selection.b(e2, true);
                    return b != null ? b : value3;
                }
                Object b2 = selection.b(e2, false);
                return b2 != null ? b2 : value3;
            case 2:
                return this.owner.d();
            default:
                return new Pair(this.owner.d(), this.owner.anchorState.getValue());
        }
    }
}
