/*
 * Node element that accepts a listener callback. By default it does not clip, is not locked and is
 * visible.
 */
package unnamed;

public interface ListenerHost extends NodeElement {
   void setCallback(Listener listener);

   default boolean shouldClip() {
      return false;
   }

   default boolean isLocked() {
      return false;
   }

   default boolean isVisible() {
      return true;
   }
}
