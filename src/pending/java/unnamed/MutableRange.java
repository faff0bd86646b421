/*
 * Records a tagged item from a start index, with an end that may be filled in later, then freezes
 * it into an ItemValue. Integer.MIN_VALUE in end means the end is not set yet.
 */
package unnamed;

public final class MutableRange {
    /**
     * Mutable so the end can be set after construction; equals and hashCode both read it, so
     * changing it changes the hash.
     */
    public int end;
    public final Object item;
    public final String tag;
    public final int start;

    public MutableRange(Object obj, String str, int i, int i2) {
        this.item = obj;
        this.start = i;
        this.end = i2;
        this.tag = str;
    }

    /**
     * Uses end if it is set, otherwise the argument. With end 5, toRange(9) gives end 5; with end
     * unset, toRange(9) gives end 9. If both are Integer.MIN_VALUE, an error is reported.
     */
    public final ItemValue toRange(int i) {
        int i2 = this.end;
        if (i2 != Integer.MIN_VALUE) {
            i = i2;
        }
        if (!(i != Integer.MIN_VALUE)) {
            ErrorReporter.report("Item.end should be set first");
        }
        return new ItemValue(this.item, this.tag, this.start, i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MutableRange)) {
            return false;
        }
        MutableRange mutableRange = (MutableRange) obj;
        if (!Intrinsics.areEqual(this.item, mutableRange.item)) {
            return false;
        }
        if (this.start != mutableRange.start) {
            return false;
        }
        if (this.end != mutableRange.end) {
            return false;
        }
        return Intrinsics.areEqual(this.tag, mutableRange.tag);
    }

    @Override
    public final int hashCode() {
        Object obj = this.item;
        return this.tag.hashCode() + TextUtils2.combineHash(this.end, TextUtils2.combineHash(this.start, (obj == null ? 0 : obj.hashCode()) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MutableRange(item=");
        sb.append(this.item);
        sb.append(", start=");
        sb.append(this.start);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(", tag=");
        return TextUtils2.appendAndBuild(sb, this.tag, ')');
    }

    public MutableRange(TextBuffer textBuffer, int i, int i2, int i3) {
        // The tag is empty. Bit value 4 in the last argument discards i2 and leaves end unset; for
        // example i3 = 4 gives end Integer.MIN_VALUE.
        this(textBuffer, "", i, (i3 & 4) != 0 ? Integer.MIN_VALUE : i2);
    }
}
