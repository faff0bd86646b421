/*
 * IntConsumer that forwards each value to the holder's IndexTarget as dispatch(1, 19, value), and
 * drops the value once the target is closed.
 */
package unnamed;

import java.util.function.IntConsumer;

public final class IndexSetterConsumer implements IntConsumer {
    public final IndexHolder holder;

    public IndexSetterConsumer(IndexHolder indexHolder) {
        this.holder = indexHolder;
    }

    @Override
    public final void accept(int i) {
        IndexTarget indexTarget = (IndexTarget) this.holder.target;
        if (indexTarget.closed) {
            return;
        }
        indexTarget.dispatch(1, 19, i);
    }
}
