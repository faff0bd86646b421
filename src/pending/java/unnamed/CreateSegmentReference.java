/*
 * Exposes the semaphore's createSegment function as a two-argument function object. One shared
 * instance records its owner class, name and JVM signature. Invoking it builds a SemaphoreSegment
 * from an id and the previous segment.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.sync.SemaphoreKt;
import kotlinx.coroutines.sync.SemaphoreSegment;

public final class CreateSegmentReference extends FunctionReferenceImpl implements Function2 {
    public static final CreateSegmentReference INSTANCE = new CreateSegmentReference(2, SemaphoreKt.class, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public CreateSegmentReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object idObject, Object prevObject) {
        Number id = (Number) idObject;
        SemaphoreSegment prev = (SemaphoreSegment) prevObject;
        // The id arrives boxed, so any Number works. It is narrowed with longValue().
        return new SemaphoreSegment(id.longValue(), prev, 0);
    }
}
