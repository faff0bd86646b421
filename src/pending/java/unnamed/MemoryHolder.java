/*
 * Exposes a constant default value of zero.
 */
package unnamed;

import libcore.io.Memory;

public abstract class MemoryHolder {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
    Class<Memory> cls = Memory.class;
  }
}
