/*
 * Mutable holder of an orientation helper, start and end bounds, offset and position.
 */
package unnamed;

public final class AnchorState {
  public androidx.recyclerview.widget.i orientationHelper;
  public int start;
  public int end;
  public int offset;
  public int position;
}
