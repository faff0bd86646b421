/*
 * Holds an animated float: the constructor seeds a mutable state with the start value and builds
 * an AnimatedValue running from `from` to `to` with the given spec. getValue reads that state. The
 * flags and startTime keep their defaults until other code sets them.
 */
package unnamed;

public final class AnimatedFloatState implements BooleanState {
    public boolean isAnimating;
    public boolean isPending;
    public long startTime;
    public final AnimationOwner owner;
    public Float from;
    public Float to;
    public final MutableState valueState;
    public AnimatedValue animation;

    public AnimatedFloatState(AnimationOwner owner, Float from, Float to, AnimationSpec spec) {
        this.owner = owner;
        this.from = from;
        this.to = to;
        this.valueState = StateFactory.o(from);
        Float start = this.from;
        Float end = this.to;
        Empty i = ListUtils3.i;
        this.animation = new AnimatedValue(spec, i, start, end, null);
    }

    @Override
    public final Object getValue() {
        return this.valueState.getValue();
    }
}
