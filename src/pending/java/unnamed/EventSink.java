/*
 * Contract for receivers that take each Event through a single callback.
 */
package unnamed;

public interface EventSink extends jl1 {

    void onEvent(Event event);
}
