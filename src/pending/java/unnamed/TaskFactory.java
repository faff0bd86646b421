/*
 * Supplies fixed task lists: two entries that use the executor, and one fixed entry.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class TaskFactory extends dv8 {
    @Override
    public final List o(Executor executor) {
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove entries.
        return Arrays.asList(new tf0[]{
                new bx0(),
                new gh1(executor)
        });
    }

    @Override
    public final List p() {
        // singletonList is immutable and holds exactly one element.
        return Collections.singletonList(new yc0(1));
    }

    public TaskFactory(int i) {
        super(i);
    }
}
