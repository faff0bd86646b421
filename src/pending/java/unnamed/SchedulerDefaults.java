/*
 * Holds one shared default scheduler key, built once when the class is initialized.
 */
package unnamed;

public abstract class SchedulerDefaults {
    public static final StyleKey2 DEFAULT_SCHEDULER;

    static {
        IndexedFactory factory = new IndexedFactory(18);
        DEFAULT_SCHEDULER = new StyleKey2(0, factory);
    }
}
