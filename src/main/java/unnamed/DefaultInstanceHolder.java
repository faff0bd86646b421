/*
 * Holds one shared instance, created when the class initializes.
 */
package unnamed;

public final class  DefaultInstanceHolder {
    public static final DefaultInstanceHolder INSTANCE = new DefaultInstanceHolder();

}
