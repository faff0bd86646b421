/*
 * Shared visitor that appends each non-null ListItem it visits to the context's output item list;
 * null items are skipped.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemListAppender extends ItemVisitor {
    public static final ItemListAppender INSTANCE = new ItemListAppender();

    @Override
    public final void visit(VisitContext context, Object o) {
        ListItem item = (ListItem) o;
        if (item != null) {
            ((ArrayList) context.output.items).add(item);
        }
    }
}
