/*
 * Interface where only dispose must be implemented; the other methods default to doing nothing or
 * returning 0.
 */
package unnamed;

public interface ItemTracker {
  default int getItemCount() {
    return 0;
  }

  default void bindItem(ItemBinding item) {
  }

  default long getItemId(int index) {
    return 0L;
  }

  default void setItemId(int index, long id) {
  }

  void dispose();
}
