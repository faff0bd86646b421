/*
 * Sets matched once any delivered event is the very target object, compared by identity and not by
 * equals.
 */
package unnamed;

public final class TargetListener implements Listener {
    public boolean matched;
    public final Shape target;

    @Override
    public final void onEvent(EventSource source, Object event) {
        if (event == this.target) {
            this.matched = true;
        }
    }

    public TargetListener(Shape target) {
        this.target = target;
    }
}
