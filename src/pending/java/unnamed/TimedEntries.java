/*
 * Parcelable value pairing an array of t84 entries with a presentation time in microseconds. The
 * value -9223372036854775807 is the time used by constructors that take none, and toString leaves
 * it out. append and concat return new instances that keep this time, or this instance when
 * nothing is added.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

public final class TimedEntries implements Parcelable {
    public final t84[] entries;
    public final long presentationTimeUs;

    public TimedEntries(long presentationTimeUs, t84... entries) {
        this.presentationTimeUs = presentationTimeUs;
        this.entries = entries;
    }

    public TimedEntries(List trackList) {
        this((t84[]) trackList.toArray(new t84[0]));
    }

    public TimedEntries(t84... tracks) {
        this(-9223372036854775807L, tracks);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, and entries compare element by element with equals.
        if (obj == null || TimedEntries.class != obj.getClass()) {
            return false;
        }
        TimedEntries timedEntries = (TimedEntries) obj;
        if (Arrays.equals(this.entries, timedEntries.entries) && this.presentationTimeUs == timedEntries.presentationTimeUs) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the array hash plus i60.A of the time.
        return i60.A(this.presentationTimeUs) + (Arrays.hashCode(this.entries) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("entries=");
        sb.append(Arrays.toString(this.entries));
        long j = this.presentationTimeUs;
        sb.append(j == -9223372036854775807L ? "" : ", presentationTimeUs=" + j);
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Parcel layout is entry count, each entry, then the time; the Parcel constructor reads in
        // the same order, so both must change together.
        t84[] trackArr = this.entries;
        int length = trackArr.length;
        parcel.writeInt(length);
        for (t84 entry : trackArr) {
            parcel.writeParcelable(entry, 0);
        }
        parcel.writeLong(this.presentationTimeUs);
    }

    public final TimedEntries concat(TimedEntries metadata) {
        // A null argument yields this; otherwise the other's entries are appended and its time is
        // ignored.
        return metadata == null ? this : append(metadata.entries);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public TimedEntries(Parcel parcel) {
        this.entries = new t84[parcel.readInt()];
        for (int i = 0; i < this.entries.length; i++) {
            this.entries[i] = (t84) parcel.readParcelable(t84.class.getClassLoader());
        }
        this.presentationTimeUs = parcel.readLong();
    }

    public final TimedEntries append(t84... entries) {
        // No new entries returns this unchanged.
        if (entries.length == 0) {
            return this;
        }
        int i = yh7.a;
        t84[] trackArr = this.entries;
        // Old entries keep their positions and new ones follow: 2 existing plus 3 new gives 5,
        // with the new ones at indices 2 to 4.
        Object[] objArr = Arrays.copyOf(trackArr, trackArr.length + entries.length);
        System.arraycopy(entries, 0, objArr, trackArr.length, entries.length);
        return new TimedEntries(this.presentationTimeUs, (t84[]) objArr);
    }

    public static final Parcelable.Creator<TimedEntries> CREATOR = new c48(26);
}
