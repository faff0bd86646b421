/*
 * Serializable DefaultBase built with argument zero and no extra state.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableDefault extends DefaultBase implements Serializable {
  public SerializableDefault() {
    super(0);
  }
}
