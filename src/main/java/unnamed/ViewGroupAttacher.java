/*
 * Abstract hook whose subclasses attach their content to the given ViewGroup.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class ViewGroupAttacher {
    public abstract void attach(ViewGroup viewGroup);
}
