/*
 * Pairs creating an object from an Android Context with listing a set of items.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface ModuleFactory {
    Object create(Context context);

    List listItems();
}
