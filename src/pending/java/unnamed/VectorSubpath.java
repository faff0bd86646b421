/*
 * Models one path of anchors, open or closed, and answers index and segment questions over it.
 * Each segment joins an anchor to the next one, and a closed path also joins the last anchor back
 * to the first.
 */
package unnamed;

import java.util.List;

public final class VectorSubpath {
    public final List anchors;
    public final boolean closed;

    public VectorSubpath(List list, boolean z) {
        this.anchors = list;
        this.closed = z;
    }

    public final int segmentCount() {
        List list = this.anchors;
        if (list.size() < 2) {
            return 0;
        }
        // With three anchors an open path has 2 segments and a closed one 3; fewer than two
        // anchors give 0 either way.
        return this.closed ? list.size() : list.size() - 1;
    }

    public final Integer nextIndex(int i) {
        List list = this.anchors;
        if (i < list.size() - 1) {
            return Integer.valueOf(i + 1);
        }
        // Past the last anchor, only a closed path with at least two anchors wraps to 0.
        if (!this.closed || list.size() <= 1) {
            return null;
        }
        return 0;
    }

    public final Integer previousIndex(int i) {
        if (i > 0) {
            return Integer.valueOf(i - 1);
        }
        if (!this.closed) {
            return null;
        }
        List list = this.anchors;
        // Before index 0 a closed path wraps to its last anchor, again only with at least two
        // anchors.
        if (list.size() <= 1) {
            return null;
        }
        return Integer.valueOf(list.size() - 1);
    }

    public final Segment segmentAt(int i) {
        List list = this.anchors;
        Anchor anchor = (Anchor) list.get(i);
        // The modulo makes the last segment of a closed path end at anchor 0, so index 2 of three
        // anchors pairs anchors 2 and 0.
        Anchor anchor2 = (Anchor) list.get((i + 1) % list.size());
        long j = anchor.position;
        Offset offset = anchor.handleOut;
        // A missing handle falls back to its anchor's position; the segment is flagged straight
        // only when both handles are missing.
        long j2 = offset != null ? offset.value : j;
        Offset offset2 = anchor2.handleIn;
        return new Segment(j, j2, offset2 != null ? offset2.value : anchor2.position, anchor2.position, offset == null && offset2 == null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VectorSubpath)) {
            return false;
        }
        VectorSubpath vectorSubpath = (VectorSubpath) obj;
        return this.anchors.equals(vectorSubpath.anchors) && this.closed == vectorSubpath.closed;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.closed) + (this.anchors.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "VectorSubpath(anchors=" + this.anchors + ", closed=" + this.closed + ')';
    }
}
