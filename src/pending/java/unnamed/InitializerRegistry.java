/*
 * Collects initializers keyed by ClassRef in insertion order and turns them into an
 * InitializerFactory. addInitializer accepts one entry per clazz; a repeat is routed to
 * Logger5.fail and never replaces the first entry. build copies the current entries into a new
 * array, so later additions do not reach the array of a factory that was already built.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;

public final class InitializerRegistry {

  public final LinkedHashMap initializers;

  public InitializerRegistry(InitializerSource source) {
    this.initializers = ContentRenderer.copyToLinkedMap(source.initializers);
  }

  public InitializerRegistry() {
    this.initializers = new LinkedHashMap();
  }

  public void addInitializer(ClassRef clazz, Func1
      initializer) {
    if (!this.initializers.containsKey(clazz)) {
      this.initializers.put(clazz, new InitializerEntry(clazz, initializer));
      return;
    }
    Logger5.fail(TextUtils2.concatThree("A `initializer` with the same `clazz` has already been added: ", clazz.getName(), "."));
  }

  public InitializerFactory build() {
    Collection values = this.initializers.values();
    InitializerEntry[] entries = (InitializerEntry[]) values.toArray(new InitializerEntry[0]);
    return new InitializerFactory(Arrays.copyOf(entries, entries.length));
  }
}
