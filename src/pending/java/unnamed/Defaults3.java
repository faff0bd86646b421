/*
 * Holds a shared instance, a default spring spec and a default config object, all built once at
 * class load.
 */
package unnamed;

public final class Defaults3 {
    public static final Defaults3 INSTANCE = new Defaults3();
    public static final Callback DefaultAnimationSpec = ComposableLambdaKt.spring(0.0f, 0.0f, null, 7);
    public static final DefaultConfigHolder DefaultConfig = new DefaultConfigHolder();
}
