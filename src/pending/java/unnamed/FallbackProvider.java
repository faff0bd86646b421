/*
 * Node element whose fallback is Fallback.DEFAULT unless an implementer overrides getFallback.
 */
package unnamed;

public interface FallbackProvider extends NodeElement {
   default Fallback getFallback() {
      return Fallback.DEFAULT;
   }
}
