package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/** One slide (page) of a design: its id, background and layers (EditorObject) in drawing order. */
public final class SlideGroup {
    public final String id;
    public final EditorBackground background;
    public final List items;

    public SlideGroup(String id, EditorBackground background, List items) {
        this.id = id;
        this.background = background;
        this.items = items == null ? Collections.emptyList() : items;
    }

    /** An empty slide with a fresh id and the default background. */
    public SlideGroup() {
        this(UUID.randomUUID().toString(), new EditorBackground(null, null, 0f, 0f, null, null, 63), Collections.emptyList());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SlideGroup)) return false;
        SlideGroup s = (SlideGroup) o;
        return id.equals(s.id) && background.equals(s.background) && items.equals(s.items);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, background, items);
    }
}
