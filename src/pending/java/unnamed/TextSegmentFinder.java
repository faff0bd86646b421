/*
 * Adapts a HistoryNode to Android's SegmentFinder by forwarding each of the four boundary queries
 * to it unchanged, so the node's own rules decide where text segments start and end.
 */
package unnamed;

import android.text.SegmentFinder;

public final class TextSegmentFinder extends SegmentFinder {
    public final HistoryNode boundaries;

    public TextSegmentFinder(HistoryNode historyNode) {
        super();
        this.boundaries = historyNode;
    }

    @Override // android.text.SegmentFinder
    public final int nextEndBoundary(int i) {
        return this.boundaries.nextEndBoundary(i);
    }

    @Override // android.text.SegmentFinder
    public final int nextStartBoundary(int i) {
        return this.boundaries.nextStartBoundary(i);
    }

    @Override // android.text.SegmentFinder
    public final int previousEndBoundary(int i) {
        return this.boundaries.previousEndBoundary(i);
    }

    @Override // android.text.SegmentFinder
    public final int previousStartBoundary(int i) {
        return this.boundaries.previousStartBoundary(i);
    }
}
