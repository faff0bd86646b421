/*
 * Lists message lifecycle events, each with a fixed integer code from 0 to 2 that getCode returns.
 */
package unnamed;

public enum MessageEvent implements CodedEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);
    
    public final int code;

    MessageEvent(int i) {
        this.code = i;
    }

    @Override
    public final int getCode() {
        return this.code;
    }
}
