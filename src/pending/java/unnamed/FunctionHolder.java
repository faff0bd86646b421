package unnamed;

/**
 * Holds one ep2, fixed at construction, for subclasses to read through function.
 */
public abstract class FunctionHolder {
    public final ep2 function;

    public FunctionHolder(ep2 function) {
        this.function = function;
    }
}
