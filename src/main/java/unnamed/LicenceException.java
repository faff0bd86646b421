package unnamed;

/** Licence data that cannot be read: an undecodable string, or a stored value that is not this install's. */
public final class LicenceException extends Exception {
    public LicenceException(String message) {
        super(message);
    }
}
