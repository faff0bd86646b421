package unnamed;

/** Settings kept beside the service configuration in ConfigHolder; the start keeps whatever is set. */
public final class ConfigSettings {
}
