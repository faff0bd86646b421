/*
 * Immutable value made of a start, an end and a right-to-left flag. equals, hashCode and toString
 * each use all three fields, so two runs match only when every field matches.
 */
package unnamed;

public final class BidiRun {
    public final int start;
    public final int end;
    public final boolean isRtl;

    public BidiRun(int i, int i2, boolean z) {
        this.start = i;
        this.end = i2;
        this.isRtl = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BidiRun)) {
            return false;
        }
        BidiRun bidiRun = (BidiRun) obj;
        if (this.start != bidiRun.start || this.end != bidiRun.end || this.isRtl != bidiRun.isRtl) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Passes end, start's hash times 31, and 31 to TextHelpers.hashCombine, then adds the
        // flag's hash, so runs that are equal by equals also hash equally.
        return Boolean.hashCode(this.isRtl) + TextHelpers.hashCombine(this.end, Integer.hashCode(this.start) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BidiRun(start=");
        sb.append(this.start);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(", isRtl=");
        // The helper finishes the text with the flag and the ')' it is given, producing a form
        // such as BidiRun(start=0, end=4, isRtl=true).
        return TextHelpers.appendBooleanAndChar(sb, this.isRtl, ')');
    }
}
