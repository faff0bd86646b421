/*
 * An array-backed list of objects with a separate count, whose array is regrown through
 * MiscUtils.f when full. Each mutator calls f() before changing anything and bumps modCount
 * afterwards. Bad indexes go to ProtoErrors.x with the index and size. i(n) returns a new list of
 * capacity n holding the same elements. EMPTY is a shared instance built with the flag false.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzqr;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectArrayList extends ep9 implements RandomAccess {

    public static final Object[] EMPTY_ELEMENTS;
    public static final ObjectArrayList EMPTY;

    static {
        Object[] objArr = new Object[0];
        EMPTY_ELEMENTS = objArr;
        EMPTY = new ObjectArrayList(objArr, 0, false);
    }

    public Object[] elements;
    public int count;

    public ObjectArrayList(Object[] objArr, int i, boolean z) {
        super(z);
        this.elements = objArr;
        this.count = i;
    }

    @Override
    public final void add(int i, Object obj) {
        int i2;
        f();
        // Insertion accepts 0 through count inclusive, so with count 3 the index may be 0 to 3,
        // and 3 appends.
        if (i >= 0 && i <= (i2 = this.count)) {
            Object[] objArr = this.elements;
            // With spare capacity the tail shifts right in place. Otherwise the two copies into
            // the larger array leave the gap at i directly.
            if (i2 < objArr.length) {
                System.arraycopy(objArr, i, objArr, i + 1, i2 - i);
            } else {
                Object[] objArr2 = new Object[MiscUtils.f(objArr.length, 3, 2, 1, 10)];
                System.arraycopy(this.elements, 0, objArr2, 0, i);
                System.arraycopy(this.elements, i, objArr2, i + 1, this.count - i);
                this.elements = objArr2;
            }
            this.elements[i] = obj;
            this.count++;
            this.modCount++;
            return;
        }
        ProtoErrors.x(CoreUtils.joinIntPair(i, this.count, "Index:", ", Size:"));
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.count) {
            ProtoErrors.x(CoreUtils.joinIntPair(i, this.count, "Index:", ", Size:"));
        }
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return this.elements[i];
    }

    @Override
    public final zzqr i(int i) {
        // Only a capacity of at least count is accepted. Arrays.copyOf pads the extra slots with
        // null. Capacity 0, possible only when count is 0, reuses EMPTY_ELEMENTS.
        if (i >= this.count) {
            Object[] copyOf = i == 0 ? EMPTY_ELEMENTS : Arrays.copyOf(this.elements, i);
            return new ObjectArrayList(copyOf, this.count, true);
        }
        NavigationState.d();
        return null;
    }

    @Override
    public final Object remove(int i) {
        int i2;
        f();
        checkIndex(i);
        Object[] objArr = this.elements;
        Object obj = objArr[i];
        // Removing the last element needs no shift; lowering count alone hides it.
        if (i < (i2 = this.count) - 1) {
            System.arraycopy(objArr, i + 1, objArr, i, i2 - i - 1);
        }
        this.count--;
        this.modCount++;
        return obj;
    }

    @Override
    public final Object set(int i, Object obj) {
        f();
        checkIndex(i);
        Object[] objArr = this.elements;
        Object obj2 = objArr[i];
        objArr[i] = obj;
        this.modCount++;
        return obj2;
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final boolean add(Object obj) {
        f();
        int i = this.count;
        Object[] objArr = this.elements;
        // The array grows only when every slot is used, for example count 10 in a 10-slot array.
        if (i == objArr.length) {
            this.elements = Arrays.copyOf(objArr, MiscUtils.f(objArr.length, 3, 2, 1, 10));
        }
        this.elements[this.count++] = obj;
        this.modCount++;
        return true;
    }
}
