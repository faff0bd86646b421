/*
 * Holds one shared composable lambda, built once when the class loads, from defaultOptionsBody.
 */
package unnamed;

public abstract class ConfigHolder {
    public static final ComposableLambda2 defaultOptions;

    static {
        ComposableBodies body = ComposableBodies.defaultOptionsBody;
        defaultOptions = new ComposableLambda2(body, false, -1759434350);
    }
}
