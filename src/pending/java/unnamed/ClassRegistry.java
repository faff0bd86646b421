package unnamed;

/**
 * Tells whether a class is registered and provides its registration info.
 */
public interface ClassRegistry {
    /**
     * Tells whether messageClass is registered.
     */
    public boolean isRegistered(Class messageClass);
    /**
     * Returns the registration info for messageClass.
     */
    public MessageInfo getRegistration(Class messageClass);
}
