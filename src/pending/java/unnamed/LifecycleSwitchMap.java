/*
 * Builds a table from each lifecycle event's ordinal to fixed case numbers 1 to 4 for start, stop,
 * resume and pause; every other event maps to 0.
 */
package unnamed;

public abstract class LifecycleSwitchMap {
    // Maps lifecycle events to the case numbers used by switch statements.
    public static final int[] $SwitchMap$unnamed$LifecycleEvent;

    static {
        int[] map = new int[LifecycleEvent.values().length];
        // Each entry is guarded separately, so a missing constant leaves its slot at 0 instead of
        // failing class initialization.
        try {
            map[LifecycleEvent.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LifecycleEvent.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[LifecycleEvent.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[LifecycleEvent.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LifecycleEvent = map;
    }
}
