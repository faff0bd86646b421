/*
 * Mutable holder of settings fields with public access; tags starts as a shared empty set, not
 * null.
 */
package unnamed;

import java.util.Set;

public final class SettingsState {
    public Long endTime;
    public boolean enabled;
    public String label;
    public Long startTime;
    public Set tags = EmptySets.INSTANCE;
    public int version;
    public int count;
    public Long firstSeen;
    public Long lastSeen;
}
