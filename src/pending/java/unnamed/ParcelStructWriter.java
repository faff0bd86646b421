/*
 * Lays out tagged fields in an android Parcel and finds them again. i starts a field by writing a
 * size slot and its tag, and on the next call back-fills the previous field's size. e walks those
 * size and tag headers forward from the current position to find a tag. a opens a child over a
 * nested region that shares the three lm values and indents the prefix by two spaces.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelStructWriter extends bk7
{
    public final Parcel parcel;
    public final int startPosition;
    public final int endPosition;
    /**
     * Start of the next unread field header; e advances it by each field's stored size.
     */
    public int position;
    public final String prefix;
    /**
     * Maps each tag to the Parcel position of its field's size slot, used for back-patching.
     */
    public final SparseIntArray positions;
    /**
     * Tag of the field whose size slot still holds 0; -1 before the first i call.
     */
    public int lastMarker;
    public int currentTag;
    
    public ParcelStructWriter(final Parcel parcel) {
        // Starts at the parcel's current position, treats its current data size as the end, and
        // uses an empty prefix and fresh lm(0) values.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new lm(0), new lm(0), new lm(0));
    }
    
    @Override
    public final ParcelStructWriter a() {
        final Parcel parcel = this.parcel;
        final int dataPosition = parcel.dataPosition();
        final int startPosition = this.startPosition;
        final int position = this.position;
        // Before any field is read the child keeps this writer's end; afterwards it ends where the
        // next unread field begins.
        final int end = (position == startPosition) ? this.endPosition : position;
        final StringBuilder sb = new StringBuilder();
        sb.append(this.prefix);
        sb.append("  ");
        return new ParcelStructWriter(parcel, dataPosition, end, sb.toString(), this.a, this.b, this.c);
    }
    
    @Override
    public final boolean e(final int tag) {
        while (true) {
            final int position = this.position;
            final int currentTag = this.currentTag;
            if (position >= this.endPosition) {
                return currentTag == tag;
            }
            if (currentTag == tag) {
                break;
            }
            // Tags are compared as decimal strings: searching for 12 from current tag 3 stops,
            // since "3" sorts after "12".
            if (String.valueOf(currentTag).compareTo(String.valueOf(tag)) > 0) {
                return false;
            }
            this.parcel.setDataPosition(this.position);
            final int length = this.parcel.readInt();
            this.currentTag = this.parcel.readInt();
            // The stored size covers the size slot, tag and body, so adding it lands on the next
            // header.
            this.position += length;
        }
        return true;
    }
    
    @Override
    public final void i(final int tag) {
        final int lastMarker = this.lastMarker;
        final SparseIntArray positions = this.positions;
        final Parcel parcel = this.parcel;
        if (lastMarker >= 0) {
            // Back-patch the size of the previous field
            final int value = positions.get(lastMarker);
            final int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(value);
            // Size is measured from the slot itself: a slot at 100 patched when the position is
            // 124 stores 24.
            parcel.writeInt(dataPosition - value);
            parcel.setDataPosition(dataPosition);
        }
        this.lastMarker = tag;
        positions.put(tag, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(tag);
    }
    
    public ParcelStructWriter(final Parcel parcel, final int startPosition, final int endPosition, final String prefix, final lm firstMap, final lm secondMap, final lm thirdMap) {
        super(firstMap, secondMap, thirdMap);
        this.positions = new SparseIntArray();
        this.lastMarker = -1;
        this.currentTag = -1;
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.position = startPosition;
        this.prefix = prefix;
    }
}
