package unnamed;

import kotlin.jvm.functions.Function0;

/** Runs a Function0 as a Runnable (for Handler posts). */
public final class RunnableAdapter implements Runnable {
    public final int kind;
    public final Function0<?> block;

    public RunnableAdapter(int kind, Function0<?> block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public void run() {
        block.invoke();
    }
}
