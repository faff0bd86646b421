package unnamed;

import java.util.UUID;

/** One feedback request shown to the user; FeedbackManager.onFeedbackSent answers it by its id. */
public final class FeedbackPrompt {
    public final UUID id = UUID.randomUUID();
}
