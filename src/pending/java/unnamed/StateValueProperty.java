/*
 * A property reference over a receiver. get() returns the receiver's getValue() for every kind
 * except 4, which returns the receiver's simple class name, and invoke() calls get(). The
 * constructor passes receiver, owner, name, signature and type on to em5 in that order.
 */
package unnamed;

public final class StateValueProperty extends em5 implements ContentFactory {
    public final int kind;

    public StateValueProperty(int type, int kind, Class owner, Object receiver, String name, String signature) {
       super(receiver,owner,name,signature,type);
        this.kind =kind;
    }


    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return ((BooleanState) receiver).getValue();
            case 1:
                return ((BooleanState) receiver).getValue();
            case 2:
                return ((BooleanState) receiver).getValue();
            case 3:
                return ((BooleanState) receiver).getValue();
            case 4:
                return receiver.getClass().getSimpleName();
            case 5:
                return ((BooleanState) receiver).getValue();
            case 6:
                return ((BooleanState) receiver).getValue();
            case 7:
                return ((BooleanState) receiver).getValue();
            default:
                return ((BooleanState) receiver).getValue();
        }
    }

    @Override
    public final ij3 computeReflected() {
        // The getClass() call throws a NullPointerException if ClassNames.factory is null;
        // otherwise the reference returns itself as its reflected form.
        ClassNames.factory.getClass();
        return this;
    }

    @Override
    public final Object invoke() {
       return get();
    }
}
