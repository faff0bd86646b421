package unnamed;

import android.view.KeyEvent;

/**
 * A {@link EventNode} that also receives keyboard events.
 */
public interface KeyEventHandler extends EventNode {
    boolean onKeyDown(KeyEvent event);
    boolean onKeyUp(KeyEvent event);
}
