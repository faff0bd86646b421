/*
 * Presents the fields of two sources as one table, with the first source's fields first. The
 * constructor groups them into slots: a field whose bits add nothing to those already seen and
 * that equals an earlier slot's field joins that slot, and any other field opens a new slot. The
 * visitor method then walks only the slots, passing each field's value directly or as a deferred
 * value depending on the field's c flag, and b reports the slot count.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaaa;
import com.google.android.gms.internal.measurement.zzyl;
import com.google.android.gms.internal.measurement.zzzc;
import com.google.android.gms.internal.measurement.zzzj;
import com.google.android.gms.internal.measurement.zzzq;

import java.util.Set;

public final class MergedFieldTable extends zzaaa {
    public final zzzj firstSource;
    public final zzzj secondSource;
    /**
     * Readers mask each entry with 31 to recover a field index; only the first uniqueCount entries
     * are filled.
     */
    public final int[] slotIndices;
    public final int uniqueCount;

    public MergedFieldTable(zzzj first, zzzj second) {
        this.firstSource = first;
        this.secondSource = second;
        int a = first.a() + second.a();
        // The combined field count must not exceed 28; otherwise an error is logged and throw null
        // raises a NullPointerException.
        if (!(a <= 28)) {
            Logger2.error("metadata size too large");
            throw null;
        }
        this.slotIndices = new int[a];
        long seenMask = 0;
        int count = 0;
        for (int index = 0; index < a; index++) {
            zzyl field = getField(index);
            long mask = field.e | seenMask;
            boolean merged = false;
            // A field whose bits were all seen before may share a slot with an equal field
            if (mask == seenMask) {
                // Linear search over the slots filled so far, comparing against the field each
                // slot's low bits name; the first equal one is used.
                int match = -1;
                for (int k = 0; k < count; k++) {
                    if (field.equals(getField(this.slotIndices[k] & 31))) {
                        match = k;
                        break;
                    }
                }
                if (match != -1) {
                    int[] indices = this.slotIndices;
                    // For a field with c set, a bit for the new index is added to the matched
                    // slot; for any other field the slot is replaced by the newer index.
                    indices[match] = field.c ? indices[match] | 1 << (index + 4) : index;
                    merged = true;
                }
            }
            if (!merged) {
                int[] indices = this.slotIndices;
                int next = count + 1;
                indices[count] = index;
                count = next;
            }
            // The seen mask takes in every field's bits, whether the field was merged or not.
            seenMask = mask;
        }
        this.uniqueCount = count;
    }

    /**
     * Indices below the first source's count come from it, and higher ones are shifted into the
     * second: with 3 fields in the first source, index 4 is field 1 of the second.
     */
    public final zzyl getField(int i) {
        zzzj first = this.firstSource;
        int a = first.a();
        if (i >= a) {
            return this.secondSource.b(i - a);
        }
        return first.b(i);
    }

    /**
     * For a field without c, the value is read from its source and cast to the field's class
     * before visiting. A field with c is handed over wrapped together with its slot.
     */
    @Override
    public final void a(zzzq visitor, zzzc context) {
        for (int n = 0; n < this.uniqueCount; n++) {
            int slot = this.slotIndices[n];
            zzyl field = this.getField(slot & 31);
            if (!field.c) {
                zzzj first = this.firstSource;
                int a = first.a();
                zzzj source;
                int index;
                if (slot >= a) {
                    source = this.secondSource;
                    index = slot - a;
                }
                else {
                    source = first;
                    index = slot;
                }
                final Object c = source.c(index);
                visitor.a(field, field.b.cast(c), context);
            }
            else {
                visitor.b(field, new DeferredFieldValue(this, field, slot), context);
            }
        }
    }

    @Override
    public final int b() {
        return this.uniqueCount;
    }

    @Override
    public final Set c() {
        return new EntrySetView(6, this);
    }
}
