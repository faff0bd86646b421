/*
 * Supplies identifiers for the current process and adds a ProcessInfo entry, keyed by the session
 * id, to a map of configs. The session id, install id and user agent are each wrapped in a
 * DeferredAction and read through getValue.
 */
package unnamed;

import android.content.Context;
import android.os.Process;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Provides per-process identifiers and merges process info into a map keyed by the session id.
 */
public final class ClientInfoProvider {
    public final Context context;
    public boolean enabled;

    public final DeferredAction sessionId;

    public final int processId;

    public final DeferredAction installId;

    public final DeferredAction userAgent;

    public ClientInfoProvider(
            Context context,
            DefaultInstanceHolder json
    ) {
        this.context = context;
        this.sessionId = new DeferredAction(new ClientInfoFunction(this, 0));
        // Captured once at construction, whereas addProcessInfo calls myPid again on each use.
        this.processId = Process.myPid();
        this.installId = new DeferredAction(new TaskDispatcher(26, json));
        this.userAgent = new DeferredAction(new ClientInfoFunction(this, 1));
    }

    public String getSessionId() {
        return (String) sessionId.getValue();
    }

    /**
     * With a non-null map, it copies the map in insertion order, puts the entry (replacing any
     * entry under the same session id) and returns the result of toUnmodifiable. With null, it
     * returns an immutable one-entry map.
     */
    public Map addProcessInfo(Map configs) {
        Map map;
        if (configs != null) {
            Map copy = new LinkedHashMap<>(configs);
            copy.put(getSessionId(), new ProcessInfo(Process.myPid(), (String) installId.getValue()));
            map = ContentRenderer.toUnmodifiable(copy);
        } else {
            map = Collections.singletonMap(getSessionId(), new ProcessInfo(Process.myPid(), (String) installId.getValue()));
            map.getClass();
        }

        return map;
    }
}
