/*
 * Collector that writes each emitted value into its ChannelScope with setValue and returns Unit at
 * once, without using completion.
 */
package unnamed;

public final class StateValueCollector implements Emitter2 {

    public StateValueCollector(ChannelScope state, int switchValue) {
        this.kind = switchValue;
        this.state = state;
    }
    
    public final int kind;
    public final ChannelScope state;
    
    @Override
    public final Object emit(Object value, Continuation2 completion) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        ChannelScope channelScope = this.state;
        // Each value of kind, 0, 1 or any other, takes a branch with the same effect.
        switch (i) {
            case 0:
                channelScope.setValue(value);
                return unit;
            case 1:
                channelScope.setValue(value);
                return unit;
            default:
                channelScope.setValue(value);
                return unit;
        }
    }
}
