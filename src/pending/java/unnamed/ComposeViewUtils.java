/*
 * Creates one shared CompositionKeyRegistry during class initialization and looks up the
 * composition context stored as a tag on an Android view.
 */
package unnamed;

import android.view.View;

import com.welmero.instagrids.R;

public abstract class ComposeViewUtils {

    public static final CompositionKeyRegistry compositionKeyRegistry;

    static {
        long[] emptyGroup = ScatterGroups.EMPTY_GROUP;
        compositionKeyRegistry = new CompositionKeyRegistry();
    }

    public static final q11 getCompositionContext(View view) {
        Object tag = view.getTag(R.id.androidx_compose_ui_view_composition_context);
        // Returns null both when no tag is set and when the tag holds another type.
        if (tag instanceof q11) {
            return (q11) tag;
        }
        return null;
    }
}
