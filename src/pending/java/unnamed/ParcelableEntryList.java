/*
 * Carries a read-only list of ScheduleEntry objects across a Parcel. writeToParcel writes the
 * count, then each entry's fields in a fixed order. The Parcel constructor reads the count and
 * hands the parcel to ScheduleEntry once per entry. The per-entry write order below is therefore
 * the layout that constructor consumes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ParcelableEntryList extends ParcelableEntryBase {
    public static final Parcelable.Creator<ParcelableEntryList> CREATOR = new ParcelableCreators(20);
    public final List<ScheduleEntry> entries;

    public ParcelableEntryList(ArrayList arrayList) {
        this.entries = Collections.unmodifiableList(arrayList);
    }

    public ParcelableEntryList(Parcel parcel) {
        // The count comes first; each ScheduleEntry(Parcel) call then consumes one entry's fields
        // in sequence.
        int iReadInt = parcel.readInt();
        ArrayList arrayList = new ArrayList<>(iReadInt);
        for (int index = 0; index < iReadInt; index++) {
            arrayList.add(new ScheduleEntry(parcel));
        }
        this.entries = Collections.unmodifiableList(arrayList);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        List list = this.entries;
        int size = list.size();
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            ScheduleEntry entry = (ScheduleEntry) list.get(index);
            parcel.writeLong(entry.timestamp);
            // Booleans go out as single bytes, 1 for true and 0 for false.
            parcel.writeByte(entry.enabled ? (byte) 1 : (byte) 0);
            parcel.writeByte(entry.visible ? (byte) 1 : (byte) 0);
            parcel.writeByte(entry.active ? (byte) 1 : (byte) 0);
            List list2 = entry.items;
            int size2 = list2.size();
            // Each entry's items are nested inside it as their own count followed by id and time
            // pairs.
            parcel.writeInt(size2);
            for (int itemIndex = 0; itemIndex < size2; itemIndex++) {
                EntryItem item = (EntryItem) list2.get(itemIndex);
                parcel.writeInt(item.id);
                parcel.writeLong(item.time);
            }
            parcel.writeLong(entry.lastUpdate);
            parcel.writeByte(entry.durationFlag ? (byte) 1 : (byte) 0);
            parcel.writeLong(entry.duration);
            parcel.writeInt(entry.groupId);
            parcel.writeInt(entry.position);
            parcel.writeInt(entry.total);
        }
    }
}
