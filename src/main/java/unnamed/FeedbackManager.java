/*
 * Keeps the feedback prompt's persistent state in a private SharedPreferences file and exposes
 * Compose state for the prompt on show. The constructor clamps the given config, resolves the app
 * version and restores the saved SettingsState from JSON under the config's state key. When the
 * saved label is a different version, it clears the per-version fields, then writes the state
 * straight back. onFeedbackSent clears the active prompt and, unless skipNextUpdate is set, pushes
 * the stored end time forward by the cooldown. save is the single writer: it serializes
 * storedState to JSON under config.stateKey.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.Collection;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class FeedbackManager {

    /**
     * Holds the FeedbackPrompt on show, or null; getCurrentFeedback reads it and onFeedbackSent
     * clears it.
     */
    public final MutableState activeFeedback;
    public final MutableState promptState;
    public final MutableState feedbackVisible;
    public final String appVersion;
    public final SettingsState storedState;
    public final SharedPreferences preferences;
    public final Function0 clock;
    public final FeedbackConfig config;
    /**
     * When true, the next matching onFeedbackSent resets it to false and leaves the stored end
     * time unchanged.
     */
    public boolean skipNextUpdate;

    public FeedbackManager(Context context, FeedbackConfig config) throws PackageManager.NameNotFoundException {
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("feedbackkit", Context.MODE_PRIVATE);
        // getClass() here only makes a null preferences object fail at once with a
        // NullPointerException.
        sharedPreferences.getClass();
        Function0 clock = SystemTimeSource.INSTANCE;
        Object versionNameResult;
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (versionName != null) {
                String trimmedVersionName = StringChecks.trim(versionName).toString();
                versionNameResult = trimmedVersionName.length() == 0 ? null : trimmedVersionName;
            } else {
                versionNameResult = null;
            }
        } catch (Throwable th) {
            // A failure reading the package info is kept as a Result.Failure, so the version falls
            // back to "unknown" instead of aborting construction.
            versionNameResult = new kotlin.Result.Failure(th);
        }
        String defaultVersion = "unknown";
        // A failure, a missing name and a blank name all end up as null here and then as
        // "unknown".
        String version = (String) (versionNameResult instanceof kotlin.Result.Failure ? null : versionNameResult);
        if (version == null) {
            version = "unknown";
        }
        this.preferences = sharedPreferences;
        this.clock = clock;
        // Each limit is forced into a fixed range, for example maximumMeaningfulEvents 0 becomes 1
        // and cooldownDays 40000 becomes 36500; the clamped values replace the caller's config for
        // the rest of this object.
        int maximumMeaningfulEventsClamp = RangesKt.coerceIn(config.maximumMeaningfulEvents, 1, 1000000);
        int minimumDaysClamp = RangesKt.coerceIn(config.minimumDays, 0, 36500);
        int cooldownDaysClamp = RangesKt.coerceIn(config.cooldownDays, 0, 36500);
        int feedbackFrequencyClamp = RangesKt.coerceIn(config.feedbackFrequency, 0, 36500);
        int sessionStorageClamp = RangesKt.coerceIn(config.sessionStorage, 1, 1000000);
        int requestCooldownClamp = RangesKt.coerceIn(config.requestCooldown, 0, 36500);

        String trimmedStateKey = StringChecks.trim(config.stateKey).toString();
        // A blank key such as "  " falls back to the default key, so the read below and every save
        // use a non-empty key.
        String sanitizedStateKey = trimmedStateKey.length() == 0 ? "feedbackkit.prompt.state" : trimmedStateKey;
        this.config = new FeedbackConfig(maximumMeaningfulEventsClamp, minimumDaysClamp, cooldownDaysClamp, feedbackFrequencyClamp, sessionStorageClamp, requestCooldownClamp, sanitizedStateKey);
        this.activeFeedback = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.promptState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.feedbackVisible = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        String normalizedVersion = StringChecks.trim(version).toString();
        this.appVersion = normalizedVersion.length() != 0 ? normalizedVersion : defaultVersion;
        // A missing string yields a fresh SettingsState; a string that fails JSON parsing or
        // parsePromptState is dropped the same way rather than thrown.
        String storedJson = this.preferences.getString(sanitizedStateKey, null);
        if (storedJson == null) {
            this.storedState = new SettingsState();
        } else {
            Object parsedState;
            try {
                parsedState = ContentRenderer.parsePromptState(new JSONObject(storedJson));
            } catch (Throwable th) {
                parsedState = new kotlin.Result.Failure(th);
            }
            SettingsState restoredState = (SettingsState) (parsedState instanceof kotlin.Result.Failure ? null : parsedState);
            this.storedState = restoredState == null ? new SettingsState() : restoredState;
        }

        // areEqual also treats a null label as different, so such a state is stamped with the
        // current version and has count, firstSeen and promptState cleared.
        if (!Intrinsics.areEqual(storedState.label, this.appVersion)) {
            storedState.label = this.appVersion;
            storedState.count = 0;
            storedState.firstSeen = null;
            promptState.setValue(null);
        }
        // Writing back at once persists the version stamp, the reset and the sanitized key even if
        // nothing else changes the state.
        save();
    }

    public final FeedbackPrompt getCurrentFeedback() {
        return (FeedbackPrompt) activeFeedback.getValue();
    }

    /**
     * Acts only when uuid equals the id of the prompt on show; a null prompt or any other id
     * leaves everything untouched.
     */
    public final void onFeedbackSent(UUID uuid) {
        FeedbackPrompt current = getCurrentFeedback();
        if (Intrinsics.areEqual(current != null ? current.id : null, uuid)) {
            activeFeedback.setValue(null);
            if (skipNextUpdate) {
                skipNextUpdate = false;
            } else {
                // The end time is the clock value plus the clamped cooldown in milliseconds, so
                // with cooldownDays 7 it is now + 604,800,000.
                long timestamp = ((Number) clock.invoke()).longValue() + TimeUnit.DAYS.toMillis(config.cooldownDays);
                (storedState).endTime = Long.valueOf(timestamp);
                save();
            }
        }
    }

    /**
     * Fields map to JSON keys as: startTime to firstLaunchDate, version to launchCount, endTime to
     * nextFeedbackEligibleDate, label to reviewCandidateAppVersion, count to meaningfulEventCount,
     * firstSeen to reviewEligibleDate, lastSeen to reviewNotBeforeDate, tags to
     * reviewRequestedAppVersions, enabled to reviewOptedOut; schemaVersion is written as 2.
     */
    public final void save() {
        try {
            SharedPreferences.Editor editor = preferences.edit();
            String key = config.stateKey;
            SettingsState state = storedState;
            state.getClass();
            JSONObject json = new JSONObject();
            json.put("schemaVersion", 2);
            Number firstLaunchDate = state.startTime;
            // Null dates and a null label are left out of the JSON rather than written as null.
            if (firstLaunchDate != null) {
                json.put("firstLaunchDate", firstLaunchDate.longValue());
            }
            json.put("launchCount", state.version);
            Number nextFeedbackEligibleDate = state.endTime;
            if (nextFeedbackEligibleDate != null) {
                json.put("nextFeedbackEligibleDate", nextFeedbackEligibleDate.longValue());
            }
            String reviewCandidateAppVersion = state.label;
            if (reviewCandidateAppVersion != null) {
                json.put("reviewCandidateAppVersion", reviewCandidateAppVersion);
            }
            json.put("meaningfulEventCount", state.count);
            Number reviewEligibleDate = state.firstSeen;
            if (reviewEligibleDate != null) {
                json.put("reviewEligibleDate", reviewEligibleDate.longValue());
            }
            Number reviewNotBeforeDate = state.lastSeen;
            if (reviewNotBeforeDate != null) {
                json.put("reviewNotBeforeDate", reviewNotBeforeDate.longValue());
            }
            // tags is turned into a list first, so the JSONArray holds its elements in iteration
            // order at the time of saving.
            json.put("reviewRequestedAppVersions", new JSONArray((Collection) CollectionsKt.toList((Iterable) state.tags)));
            json.put("reviewOptedOut", state.enabled);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so no disk error surfaces here.
            editor.putString(key, json.toString()).apply();
        } catch (Throwable th) {
            // Any failure, such as a JSONException, leaves through sneakyThrow unchanged; its
            // RuntimeException return type only lets the call stand after throw.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as is.
        throw (T) thrown;
    }
}
