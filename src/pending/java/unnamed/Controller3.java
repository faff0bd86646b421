/*
 * Builds a controller that creates its own Channel3, points the channel back at this controller,
 * and starts it with an unknown source type.
 */
package unnamed;

public final class Controller3 implements Controllable {
    public Session model;
    public ItemProvider surface;
    public boolean enabled;
    public final Channel3 state;

    public Controller3() {
        Channel3 channel = new Channel3();
        channel.controller = this;
        channel.sourceType = SourceType.Unknown;
        this.state = channel;
    }
}
