/*
 * Holds a scheme type string and an array of SchemeData entries, and can be written to and rebuilt
 * from a Parcel. The varargs constructor sorts the entries with this object's own compare. equals
 * compares the type and the entry arrays element by element, and hashCode, computed lazily from
 * the same two values, is cached in cachedHashCode.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Objects;
import java.util.UUID;

public final class DrmInitData implements Comparator, Parcelable {

    public static final Parcelable.Creator<DrmInitData> CREATOR = new ParcelCreator(9);
    /**
     * Holds 0 until hashCode first runs; a hash that is truly 0 is computed again on every call.
     */
    public int cachedHashCode;
    public final String schemeType;
    public final SchemeData[] schemeDatas;
    public final int schemeDataCount;

    /**
     * Entries are kept in the order they were written to the parcel, without sorting.
     */
    public DrmInitData(Parcel parcel) {
        schemeType = parcel.readString();
        SchemeData[] schemeDatas = parcel.createTypedArray(SchemeData.CREATOR);
        int util = Util.a;
        this.schemeDatas = schemeDatas;
        schemeDataCount = schemeDatas.length;
    }

    public DrmInitData(String str, boolean z, SchemeData... schemeDatas) {
        schemeType = str;
        // Arrays.sort works in place, so cloning keeps the caller's array order intact; with z
        // false the given array itself is sorted.
        if (z) {
            schemeDatas = schemeDatas.clone();
        }
        this.schemeDatas = schemeDatas;
        schemeDataCount = schemeDatas.length;
        Arrays.sort(schemeDatas, this);
    }

    /**
     * Returns this when the type is unchanged; otherwise shares the already sorted array with z
     * false, so no copy is made.
     */
    public final DrmInitData withSchemeType(String str) {
        int util = Util.a;
        return Objects.equals(this.schemeType, str) ? this : new DrmInitData(str, false, this.schemeDatas);
    }

    @Override
    public final int compare(Object first, Object second) {
        SchemeData schemeData = (SchemeData) first;
        SchemeData schemeData2 = (SchemeData) second;
        UUID uuid = C.a;
        UUID uuid2 = schemeData.b;
        // When the first entry's b equals C.a, the result is 0 if the second's does too and 1
        // otherwise; all other pairs use UUID's natural order.
        if (uuid.equals(uuid2)) {
            return uuid.equals(schemeData2.b) ? 0 : 1;
        }
        return uuid2.compareTo(schemeData2.b);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && DrmInitData.class == obj.getClass()) {
            DrmInitData drmInitData = (DrmInitData) obj;
            String str = drmInitData.schemeType;
            int util = Util.a;
            return Objects.equals(this.schemeType, str) && Arrays.equals(this.schemeDatas, drmInitData.schemeDatas);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = this.cachedHashCode;
        if (i == 0) {
            String str = this.schemeType;
            i = ((str == null ? 0 : str.hashCode()) * 31) + Arrays.hashCode(this.schemeDatas);
            this.cachedHashCode = i;
        }
        return i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.schemeType);
        parcel.writeTypedArray(this.schemeDatas, 0);
    }
}
