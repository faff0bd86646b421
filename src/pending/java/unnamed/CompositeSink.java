/*
 * Event sink that forwards every dispatched event to each child sink, in array order.
 */
package unnamed;

public final class CompositeSink implements EventSink {
    public final EventSink[] children;

    public CompositeSink(EventSink[] eventSinks) {
        this.children = eventSinks;
    }

    @Override // unnamed.EventSink
    public final void dispatch(SinkEvent sinkEvent) {
        // There is no catch, so an exception from one child stops delivery to the children after
        // it.
        for (EventSink eventSink : this.children) {
            eventSink.dispatch(sinkEvent);
        }
    }
}
