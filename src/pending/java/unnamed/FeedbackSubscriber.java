/*
 * Reacts to feedback events or errors for one feedback state held by a manager, with the behaviour
 * chosen by kind. Kind 0 treats a dismiss as sent. For an update that still matches the manager's
 * current feedback, kind 0 pushes back the stored end time and saves. Any other kind treats the
 * incoming throwable as the feedback having been sent.
 */
package unnamed;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public final class FeedbackSubscriber implements Function1 {
    public final int kind;
    public final FeedbackManager manager;
    public final FeedbackState state;

    public FeedbackSubscriber(FeedbackManager feedbackManager, FeedbackState feedbackState, int i) {
        this.kind = i;
        this.manager = feedbackManager;
        this.state = feedbackState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        FeedbackState feedbackState = this.state;
        FeedbackManager feedbackManager = this.manager;
        switch (i) {
            case 0:
                UUID uuid = feedbackState.feedbackId;
                FeedbackEvent event = (FeedbackEvent) obj;
                event.getClass();
                // Events that are neither updates nor the dismiss singleton are logged as
                // unexpected and return null instead of Unit.
                if (!(event instanceof UpdateEvent)) {
                    if (event.equals(DismissEvent.INSTANCE)) {
                        feedbackManager.onFeedbackSent(uuid);
                        return unit;
                    }
                    Logger5.logUnexpected();
                    return null;
                }
                feedbackManager.getClass();
                FeedbackState current = feedbackManager.getCurrentFeedback();
                // An update for a feedback id that is no longer current is ignored and returns
                // Unit.
                if (!Intrinsics.areEqual(current == null ? null : current.feedbackId, uuid)) {
                    return unit;
                }
                SettingsState settingsState = feedbackManager.storedState;
                long longValue = ((Number) feedbackManager.clock.invoke()).longValue();
                int i2 = feedbackManager.config.promptDays;
                // Sets the end time promptDays after the clock's value; with promptDays 7, that
                // adds 604,800,000 ms.
                settingsState.endTime = TimeUnit.DAYS.toMillis(i2) + longValue;
                FeedbackState current2 = feedbackManager.getCurrentFeedback();
                // skipNextUpdate becomes true exactly when the manager still has current feedback,
                // read after the end time changed.
                feedbackManager.skipNextUpdate = (current2 != null ? FeedbackKind.Feedback : null) == FeedbackKind.Feedback;
                feedbackManager.save();
                return unit;
            default:
                Throwable e = (Throwable) obj;
                feedbackManager.onFeedbackSent(feedbackState.feedbackId);
                return unit;
        }
    }
}
