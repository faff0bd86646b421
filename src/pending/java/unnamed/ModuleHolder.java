/*
 * Builds a single shared serializers module during class initialization, registering a
 * NavigatorFactory(5) initializer for ModuleKey.
 */
package unnamed;

public abstract class ModuleHolder {
  public static final h93 serializersModule;

  static {
    InitializerRegistry initializerRegistry = new InitializerRegistry();
    NavigatorFactory defaultJson = new NavigatorFactory(5);
    initializerRegistry.addInitializer(ClassNames.of(ModuleKey.class), defaultJson);
    serializersModule = initializerRegistry.build();
  }
}
