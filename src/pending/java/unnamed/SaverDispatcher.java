/*
 * Packs many two-argument functions into one class. invoke switches on the kind fixed at
 * construction and casts both arguments to what that case expects, so pairing a kind with the
 * wrong arguments throws ClassCastException. Cases 0 to 3 return copies of an EditorObject with
 * the long argument placed in one slot. Many of the remaining cases split the second argument into
 * its parts, passing nested values through o46.a with a saver and the n36 scope; a few return
 * Boolean.FALSE for particular values instead.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class SaverDispatcher implements ep2 {

    /**
     * Any value outside 0 to 28 runs the default case, which unpacks an nn4.
     */
    public final int kind;

    public SaverDispatcher(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object first, final Object second) {
        switch (kind) {
            case 0: {
                final EditorObject editorObject = (EditorObject) first;
                final long longValue = (long) second;
                final float strokeWidth = editorObject.strokeWidth;
                final Float boxedWidth = strokeWidth;
                Float positiveWidth = null;
                Object widthOrNull = null;
                // Only a positive width is kept; zero, negative and NaN all fail the test and give
                // 4.0, so a width of 2.5 stays 2.5 while 0 becomes 4.0.
                if (strokeWidth > 0.0f) {
                    positiveWidth = boxedWidth;
                    widthOrNull = positiveWidth;
                }
                final float floatValue = (widthOrNull != null) ? positiveWidth : 4.0f;
                // The long argument, the chosen width, true and the effective alpha are the values
                // this copy supplies; its trailing ints differ from the other cases and change
                // together with which slots carry values.
                return EditorObject.copyWith$default(editorObject, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, longValue, floatValue, 0.0f, true, EditorObjectUtils.effectiveAlpha(editorObject), null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -110593, -1, -1, 1048575);
            }
            case 1: {
                final EditorObject editorObject = (EditorObject) first;
                final long longValue2 = (long) second;
                // Same shape as case 0, but only the long argument is supplied, placed later in
                // the list, with its own trailing ints.
                return EditorObject.copyWith$default(editorObject, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, longValue2, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -1, -1, -1, 1048319);
            }
            case 2: {
                final EditorObject editorObject = (EditorObject) first;
                final long color = (long) second;
                final long frameTintColor = editorObject.frameTintColor;
                final Long boxedTint = frameTintColor;
                Long tint = null;
                Object tintOrNull = null;
                // A stored tint of 0 counts as none; otherwise a tint whose top byte is 128 gives
                // withAlpha an alpha of 128 / 255, about 0.50.
                if (frameTintColor != 0L) {
                    tint = boxedTint;
                    tintOrNull = tint;
                }
                // Alpha comes from the top byte of the stored ARGB tint, fully opaque when there is none
                return EditorObject.copyWith$default(editorObject, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, AdjustPanelKt.withAlpha(color, (tintOrNull != null) ? ((tint.longValue() >>> 24 & 255L) / 255.0f) : 1.0f), false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -1, -1, Integer.MAX_VALUE, 1048575);
            }
            case 3: {
                final EditorObject editorObject = (EditorObject) first;
                final long longValue4 = (long) second;
                // Here the long argument takes the first long slot of the copy, paired with its
                // own first trailing int.
                return EditorObject.copyWith$default(editorObject, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, longValue4, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -2049, -1, -1, 1048575);
            }
            case 4: {
                final n36 scope = (n36) first;
                // The scope is ignored; the result of rn5.a.d() must be a Float or the cast
                // throws.
                return (Float) ((rn5) second).a.d();
            }
            case 5: {
                final ue4 state = (ue4) second;
                final n36 scope = (n36) first;
                Object obj;
                // Only fk6 states can be saved: the current value goes through the saver held at
                // r14.a.b, and a non-null result is wrapped in an hx4 with the state's policy,
                // which must be non-null.
                if (state instanceof fk6) {
                    final fk6 snapshotState = (fk6) state;
                    final Object value = snapshotState.getValue();
                    obj = ((ep2) r14.a.b).invoke(scope, value);
                    if (obj != null) {
                        final hk6 policy = snapshotState.b();
                        policy.getClass();
                        obj = new hx4(obj, policy);
                    }
                }
                else {
                    // Any other state type is reported through ze0.h with a message about custom
                    // savers, and null is returned if that call comes back.
                    ze0.h("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()");
                    obj = null;
                }
                return obj;
            }
            case 6: {
                final b11 composer = (b11) first;
                ((Integer) second).getClass();
                final aq2 composerImpl = (aq2) composer;
                // Cases 6 and 7 differ only in the constant passed to b0; that call and the later
                // p(false) bracket the read of f from ds5.a.
                composerImpl.b0(-441978855);
                final WeakHashMap weakMap = sq7.w;
                final ai_2 value = ds5.a(composerImpl).f;
                composerImpl.p(false);
                return value;
            }
            case 7: {
                final b11 composer2 = (b11) first;
                ((Integer) second).getClass();
                final aq2 composerImpl2 = (aq2) composer2;
                composerImpl2.b0(158813762);
                final WeakHashMap weakMap2 = sq7.w;
                final ai_2 value2 = ds5.a(composerImpl2).f;
                composerImpl2.p(false);
                return value2;
            }
            case 8: {
                // Adds one to an Integer: 4 gives 5, and Integer.MAX_VALUE wraps to
                // Integer.MIN_VALUE.
                return (int) first + 1;
            }
            case 9: {
                final n36 scope = (n36) first;
                final p36 holder = (p36) second;
                // Copies each registry's current map into holder.a under its key, walking the
                // filled slots of the ne4's parallel arrays: a holds 8 slot bytes per long, b the
                // keys and c the values.
                final Map savedStates = holder.a;
                final ne4 registries = holder.b;
                final Object[] keys = registries.b;
                final Object[] values = registries.c;
                final long[] metadata = registries.a;
                // Groups are indexed up to length - 2; when the array holds fewer than two longs
                // nothing is visited.
                final int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int i = 0;
                    while (true) {
                        long slots = metadata[i];
                        checkGroup: {
                            // Skip groups whose control bytes hold no occupied slot
                            if ((~slots << 7 & slots & -9187201950435737472L) == -9187201950435737472L) {
                                break checkGroup;
                            }
                            // Full groups hold 8 slots and the group at lastGroup holds 7, since
                            // only there is ~(i - lastGroup) negative: i = 2 and lastGroup = 2
                            // give ~0 = -1, shifted to 1, so 8 - 1.
                            final int groupSize = 8 - (~(i - lastGroup) >>> 31);
                            for (int j = 0; j < groupSize; ++j) {
                                // A slot counts as filled when its low byte is below 128; index (i
                                // << 3) + j addresses its key and value, so group 2, slot 5 is
                                // index 21.
                                if ((slots & 255L) < 128L) {
                                    final int index = (i << 3) + j;
                                    final Object key = keys[index];
                                    final r36 entry = (r36) values[index];
                                    final Map map = entry.c();
                                    // An empty map removes any earlier entry for the key instead
                                    // of leaving a stale or empty one.
                                    if (map.isEmpty()) {
                                        savedStates.remove(key);
                                    }
                                    else {
                                        savedStates.put(key, map);
                                    }
                                }
                                // The shift brings the next slot's byte into the low position for
                                // the test above.
                                slots >>= 8;
                            }
                            // A short group can only be the last one, so the walk ends there.
                            if (groupSize != 8) {
                                break;
                            }
                        }
                        if (i == lastGroup) {
                            break;
                        }
                        ++i;
                    }
                }
                Map<Object, Object> result = null;
                // Returns null rather than an empty map when nothing was saved.
                if (!savedStates.isEmpty()) {
                    result = (Map<Object, Object>) savedStates;
                }
                return result;
            }
            case 10: {
                // The second argument is returned as given.
                return second;
            }
            case 11: {
                final n36 scope = (n36) first;
                final zj text = (zj) second;
                // Keeps b as it is and saves a through o46.a with the o46.a saver, in that order.
                return ju0.o(new Object[] { text.b, o46.a(text.a, o46.a, scope) });
            }
            case 12: {
                // This case and 15, 17 and 21 to 25 ignore the first argument and return field a
                // of the second.
                return ((t07) second).a;
            }
            case 13: {
                final u27 floatPairValue = (u27) second;
                // The two float fields go into one array, a before b.
                return ju0.o(new Float[] { floatPairValue.a, floatPairValue.b });
            }
            case 14: {
                final n36 scope = (n36) first;
                final v27 pair = (v27) second;
                final n46 saver = o46.v;
                return ju0.o(new Object[] { o46.a(new p47(pair.a), saver, scope), o46.a(new p47(pair.b), saver, scope) });
            }
            case 15: {
                return ((mk2) second).a;
            }
            case 16: {
                final n36 scope = (n36) first;
                final jw3 compareValuePair = (jw3) second;
                return ju0.o(new Object[] { compareValuePair.a, o46.a(compareValuePair.b, o46.i, scope) });
            }
            case 17: {
                return ((t10) second).a;
            }
            case 18: {
                final n36 scope = (n36) first;
                final List list = (List) second;
                final ArrayList result = new ArrayList(list.size());
                // Each element is saved with o46.b in list order; the size is read once, before
                // the loop.
                for (int size = ((Collection) list).size(), k = 0; k < size; ++k) {
                    result.add(o46.a((yj) list.get(k), o46.b, scope));
                }
                return result;
            }
            case 19: {
                final b47 range = (b47) second;
                // Splits the packed long into its high and low 32 bits, so (3L << 32) | 7 gives
                // [3, 7]; a low half above Integer.MAX_VALUE comes out negative.
                return ju0.o(new Integer[] { (int) (range.a >> 32), (int) (range.a & 0xFFFFFFFFL) });
            }
            case 20: {
                final n36 scope = (n36) first;
                final sd6 itemValue = (sd6) second;
                // Saves the three parts of the sd6: a via o46.p, b via o46.x, and c as it is.
                return ju0.o(new Object[] { o46.a(new qu0(itemValue.a), o46.p, scope), o46.a(new nn4(itemValue.b), o46.x, scope), itemValue.c });
            }
            case 21: {
                return ((qz6) second).a;
            }
            case 22: {
                return ((w07) second).a;
            }
            case 23: {
                return ((j03) second).a;
            }
            case 24: {
                return ((gk2) second).a;
            }
            case 25: {
                return ((hk2) second).a;
            }
            case 26: {
                final n36 scope = (n36) first;
                final p47 packedValue = (p47) second;
                // A value equal to p47.c is stored as Boolean.FALSE instead of a list.
                if (packedValue != null && p47.a(packedValue.a, p47.c)) {
                    return Boolean.FALSE;
                }
                return ju0.o(new Object[] { p47.c(packedValue.a), o46.a(new q47(p47.b(packedValue.a)), o46.w, scope) });
            }
            case 27: {
                final n36 scope = (n36) first;
                final iw3 pair = (iw3) second;
                return ju0.o(new Object[] { pair.a, o46.a(pair.b, o46.i, scope) });
            }
            case 28: {
                final q47 packedType = (q47) second;
                final long rawType = packedType.a;
                // Maps two specific packed values to 0 and 1; anything else becomes Boolean.FALSE.
                if (q47.a(rawType, 8589934592L)) {
                    return 0;
                }
                if (q47.a(rawType, 4294967296L)) {
                    return 1;
                }
                return Boolean.FALSE;
            }
            default: {
                final nn4 packedOffset = (nn4) second;
                Object result;
                // A value equal to the constant shown is stored as Boolean.FALSE; any other is
                // split into floats from its high and low 32 bits, so 0x3F80000040000000L gives
                // [1.0, 2.0].
                if (packedOffset != null && nn4.d(packedOffset.a, 9205357640488583168L)) {
                    result = Boolean.FALSE;
                }
                else {
                    result = ju0.o(new Float[] { Float.intBitsToFloat((int) (packedOffset.a >> 32)), Float.intBitsToFloat((int) (packedOffset.a & 0xFFFFFFFFL)) });
                }
                return result;
            }
        }
    }
}
