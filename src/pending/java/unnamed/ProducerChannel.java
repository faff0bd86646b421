/*
 * Receiving side of a channel: cancellation with a cause, suspending receive, non-suspending poll,
 * collection into a MergedFlowCollector, and iteration.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface ProducerChannel {

    void cancel(CancellationException cause);

    Object receive(Continuation2 continuation2);

    Object poll();

    Object collect(MergedFlowCollector mergedFlowCollector);

    dq0 iterator();
}
