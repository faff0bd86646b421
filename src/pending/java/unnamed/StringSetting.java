/*
 * String-typed flag setting whose stored form and value are the same string. The default is fixed
 * at construction. The cached value is volatile, so one thread's write is visible to other
 * threads.
 */
package unnamed;

public final class StringSetting extends FlagSetting {

    public volatile String cachedValue;
    public final String defaultValue;

    public StringSetting(String name, FlagSource source, String defaultValue) {
        super(name, source);
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object getDefault() {
        return this.defaultValue;
    }

    @Override
    public final Object toStored(String str) {
        return str;
    }

    @Override
    public final Object fromStored(Object obj) {
        // Throws ClassCastException if the stored object is not a String.
        return (String) obj;
    }

    @Override
    public final Object getCached() {
        return this.cachedValue;
    }

    @Override
    public final void setCached(Object obj) {
        this.cachedValue = (String) obj;
    }
}
