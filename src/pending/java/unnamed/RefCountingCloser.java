/*
 * Closeable handle over a journal entry's open count. Closing decrements the count once, under the
 * owner's lock. When the count reaches zero on an entry already marked removed, the owner removes
 * that entry.
 */
package unnamed;

import java.io.Closeable;

public final class RefCountingCloser implements Closeable {
    public final DiskJournalState owner;
    public final JournalEntry counter;
    public boolean closed;

    public RefCountingCloser(DiskJournalState owner, JournalEntry entry) {
        this.owner = owner;
        this.counter = entry;
    }

    @Override
    public final void close() {
        // The closed flag makes repeated close calls no-ops, so each handle lowers the count only
        // once.
        if (!this.closed) {
            this.closed = true;
            DiskJournalState owner = this.owner;
            synchronized (owner) {
                JournalEntry entry = this.counter;
                int i = entry.openCount - 1;
                entry.openCount = i;
                // Last reader gone on a removed entry: drop it now.
                if (i == 0 && entry.removed) {
                    SplitPattern pattern = DiskJournalState.KEY_PATTERN;
                    owner.removeEntry(entry);
                }
            }
        }
    }
}
