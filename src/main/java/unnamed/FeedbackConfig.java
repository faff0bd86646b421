/*
 * Holds the seven settings of the feedback prompt as final fields, each set once by the
 * constructor in parameter order and never changed afterwards.
 */
package unnamed;

/** The feedback prompt's settings (FeedbackManager clamps them and keeps its state as JSON under stateKey). */
public final class FeedbackConfig {
    public final int maximumMeaningfulEvents;
    public final int minimumDays;
    public final int cooldownDays;
    public final int feedbackFrequency;
    public final int sessionStorage;
    public final int requestCooldown;
    public final String stateKey;

    /**
     * No value is checked here, so zero, negative or oversized numbers and a null stateKey are
     * stored unchanged.
     */
    public FeedbackConfig(int maximumMeaningfulEvents, int minimumDays, int cooldownDays, int feedbackFrequency,
                          int sessionStorage, int requestCooldown, String stateKey) {
        this.maximumMeaningfulEvents = maximumMeaningfulEvents;
        this.minimumDays = minimumDays;
        this.cooldownDays = cooldownDays;
        this.feedbackFrequency = feedbackFrequency;
        this.sessionStorage = sessionStorage;
        this.requestCooldown = requestCooldown;
        this.stateKey = stateKey;
    }
}
