/*
 * Exception carrying only a detail string, passed unchanged to BaseException.
 */
package unnamed;

public final class MessageException extends BaseException {

    public MessageException(String details) {
        super(details);
    }
}
