/*
 * Bundles many single-argument conversions into one function object, selected by variant. Most
 * branches rebuild a value from a saved form: a boxed number, or a list whose entries are restored
 * one by one through SaverFactories restore functions. Others test a file's header, wrap a map or
 * state, or return an EditorObject copy. Branches that take a list read fixed positions, so a
 * shorter list throws, and most use getClass so that a null input or required entry throws
 * NullPointerException. In branches that test for Boolean.FALSE, that value marks an absent entry
 * or selects a default.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ValueConverter implements qo2 {
    /**
     * Chooses the branch of invoke. Values 0 to 28 have their own case, and any other value
     * reaches the default branch.
     */
    public final int variant;

    public ValueConverter(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Starts null, so branch 3 builds an hx4 holding null when the saved value is null.
        Object obj2 = null;
        // Loop counter, used only by branch 25.
        int i = 0;
        switch (this.variant) {
            case 0:
                ProjectSummary projectSummary = (ProjectSummary) obj;
                // getClass only forces a NullPointerException on null input before the field is
                // read. The same idiom recurs in the other branches.
                projectSummary.getClass();
                return projectSummary.folderName;
            case 1:
                File file = (File) obj;
                file.getClass();
                boolean z = false;
                // Directories and missing paths skip the read and give false.
                if (file.isFile()) {
                    Object result;
                    try {
                        FileInputStream fileInputStream = new FileInputStream(file);
                        boolean z2;
                        try {
                            // Checks the first four bytes for the "8BPS" signature.
                            byte[] bArr = new byte[4];
                            // A single read must fill all four bytes. A shorter file, or a read
                            // that returns fewer bytes, gives false.
                            z2 = fileInputStream.read(bArr) == 4 && bArr[0] == 56 && bArr[1] == 66 && bArr[2] == 80 && bArr[3] == 83;
                        } catch (Throwable th) {
                            // Hands the stream and the error to CloseHelper.closeFinally, then
                            // rethrows so the outer catch records a Failure.
                            CloseHelper.closeFinally(fileInputStream, th);
                            throw th;
                        }
                        fileInputStream.close();
                        result = Boolean.valueOf(z2);
                    } catch (Throwable th) {
                        // Any error from opening, reading or closing becomes a Failure, which
                        // leaves z false instead of propagating.
                        result = new kotlin.Result.Failure(th);
                    }
                    if (!(result instanceof kotlin.Result.Failure)) {
                        z = ((Boolean) result).booleanValue();
                    }
                }
                return Boolean.valueOf(z);
            case 2:
                Float initialValue = (Float) obj;
                initialValue.getClass();
                // The Float becomes the initial value of a ColorPaletteState built with the shared
                // float converter, which is then wrapped in a LazyValueHolder.
                return new LazyValueHolder(new ColorPaletteState(initialValue, ConverterDefaults.floatConverter, null, 12));
            case 3:
                ue4 state = (ue4) obj;
                // Only a ParcelableMutableState is accepted. For any other state, Checks.require
                // is called with the message and, if it returns, the result is null.
                if (!(state instanceof ParcelableMutableState)) {
                    Checks.require("Failed requirement.");
                    return null;
                }
                ParcelableMutableState parcelableMutableState = (ParcelableMutableState) state;
                // A null stored value skips MainScreenContent's restore and leaves obj2 null.
                // Otherwise the value is restored, and the result is paired with the same policy
                // in a new hx4.
                if (parcelableMutableState.getValue() != null) {
                    Object value = parcelableMutableState.getValue();
                    value.getClass();
                    obj2 = ((qo2) MainScreenContent.saver.restore).invoke(value);
                }
                hk6 policy = parcelableMutableState.policy();
                policy.getClass();
                return new hx4(obj2, policy);
            case 4:
                // Cases 4 to 7 each return a copy of the EditorObject through copy$default. The
                // argument lists are identical except for one adjacent boolean pair and the third
                // of the four trailing ints. Case 4 passes false, false with the first mask; case
                // 5 passes true, false with that same mask. Case 6 passes false, false with a
                // second mask; case 7 passes false, true with that second mask.
                return EditorObject.copy$default((EditorObject) obj, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -1, -1, -6291457, 1048575);
            case 5:
                return EditorObject.copy$default((EditorObject) obj, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, true, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -1, -1, -6291457, 1048575);
            case 6:
                return EditorObject.copy$default((EditorObject) obj, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -1, -1, -4194305, 1048575);
            case 7:
                return EditorObject.copy$default((EditorObject) obj, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, true, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -1, -1, -4194305, 1048575);
            case 8:
                ((Item) obj).getClass();
                // The item is only null-checked. Every input gets a new ItemLayer built from the
                // constant 6.
                return new ItemLayer(6);
            case 9:
                StateSource stateSource = (StateSource) obj;
                stateSource.getClass();
                StringKey unusedKey = StringKeys.defaultKey;
                // Returns whatever ContentKeys.getString gives for the source's value.
                return ContentKeys.getString(stateSource.value);
            case 10:
                return new MapHolder((Map) obj);
            case 11:
                // Identity conversion: the input is returned unchanged, null included.
                return obj;
            case 12:
                obj.getClass();
                // Expects at least four entries, else get() throws. Each entry is a saved
                // TextBuffer. It restores to null when it is null or when
                // Intrinsics.areEqual(entry, FALSE) holds.
                List list = (List) obj;
                Object obj3 = list.get(0);
                qo2 function1 = (qo2) SaverFactories.bufferSaver.restore;
                Boolean bool = Boolean.FALSE;
                TextBuffer textBuffer = Intrinsics.areEqual(obj3, bool) ? null : obj3 != null ? (TextBuffer) function1.invoke(obj3) : null;
                Object obj4 = list.get(1);
                TextBuffer textBuffer2 = Intrinsics.areEqual(obj4, bool) ? null : obj4 != null ? (TextBuffer) function1.invoke(obj4) : null;
                Object obj5 = list.get(2);
                TextBuffer textBuffer3 = Intrinsics.areEqual(obj5, bool) ? null : obj5 != null ? (TextBuffer) function1.invoke(obj5) : null;
                Object obj6 = list.get(3);
                return new BufferQuad(textBuffer, textBuffer2, textBuffer3, Intrinsics.areEqual(obj6, bool) ? null : obj6 != null ? (TextBuffer) function1.invoke(obj6) : null);
            case 13:
                obj.getClass();
                List list2 = (List) obj;
                // The second entry is read first and restored through SaverFactories.listSaver,
                // unless it is null or Boolean.FALSE, in which case the list is null. The first
                // entry must be a non-null String, or the cast or getClass check throws.
                Object obj8 = list2.get(1);
                List restoredList = Intrinsics.areEqual(obj8, Boolean.FALSE) ? null : obj8 != null ? (List) ((qo2) SaverFactories.listSaver.restore).invoke(obj8) : null;
                Object obj7 = list2.get(0);
                String text = (String) obj7;
                text.getClass();
                return new zj(restoredList, text);
            case 14:
                obj.getClass();
                // Null input throws, and any Integer is wrapped as is. Branches 17, 18, 21, 23,
                // 24, 26 and 27 follow the same pattern for their own wrapper types.
                return new IntValueHolder(((Integer) obj).intValue());
            case 15:
                obj.getClass();
                List list3 = (List) obj;
                // Entries are read as Number, so an Integer or a Double both work: [1, 2.5] gives
                // 1.0f and 2.5f. A list with fewer than two entries throws.
                return new FloatPairValue(((Number) list3.get(0)).floatValue(), ((Number) list3.get(1)).floatValue());
            case 16:
                obj.getClass();
                List list4 = (List) obj;
                Object unusedPair = LongPairValue.defaultValue;
                Object obj9 = list4.get(0);
                PackedValueBox[] packedValueBoxArr = PackedTimeValue.boxes;
                qo2 function12 = SaverFactories.packedTimeSaver.restore;
                Boolean bool2 = Boolean.FALSE;
                // The result of Intrinsics.areEqual is discarded here. A Boolean.FALSE entry still
                // goes to restore, and a null entry throws at the getClass check.
                Intrinsics.areEqual(obj9, bool2);
                PackedTimeValue firstValue = obj9 != null ? (PackedTimeValue) function12.invoke(obj9) : null;
                firstValue.getClass();
                long j2 = firstValue.packed;
                Object obj10 = list4.get(1);
                Intrinsics.areEqual(obj10, bool2);
                PackedTimeValue secondValue = obj10 != null ? (PackedTimeValue) function12.invoke(obj10) : null;
                secondValue.getClass();
                // The pair is built from the packed longs of both restored values. The second
                // entry follows the same rules as the first.
                return new LongPairValue(j2, secondValue.packed);
            case 17:
                Object obj11 = ValueBox.defaultBox;
                obj.getClass();
                return new ValueBox(((Integer) obj).intValue());
            case 18:
                obj.getClass();
                return new RefValue(((Float) obj).floatValue());
            case 19:
                obj.getClass();
                List list5 = (List) obj;
                Object obj12 = list5.get(0);
                obj12.getClass();
                int intValue = ((Integer) obj12).intValue();
                Object obj13 = list5.get(1);
                obj13.getClass();
                // Both entries must be non-null Integers. They are combined by ItemPickerKt.pack
                // and wrapped in a b47.
                return new b47(ItemPickerKt.pack(intValue, ((Integer) obj13).intValue()));
            case 20:
                obj.getClass();
                List list6 = (List) obj;
                Object unusedTriple = TripleValue.defaultTriple;
                Object obj14 = list6.get(0);
                int defaultIndex = ColorValue.defaultIndex;
                Boolean bool3 = Boolean.FALSE;
                Intrinsics.areEqual(obj14, bool3);
                ColorValue colorValue;
                // Unlike branch 16, this branch acts on FALSE: it selects ColorValue.defaultColor.
                // Any other non-null entry is read as an Integer and converted by nf3.j. A null
                // entry leaves colorValue null, so the getClass check below throws.
                if (obj14 != null) {
                    if (Intrinsics.areEqual(obj14, Boolean.FALSE)) {
                        colorValue = new ColorValue(ColorValue.defaultColor);
                    } else {
                        colorValue = new ColorValue(nf3.j((Integer) obj14));
                    }
                } else {
                    colorValue = null;
                }
                colorValue.getClass();
                long j3 = colorValue.value;
                Object obj15 = list6.get(1);
                Intrinsics.areEqual(obj15, bool3);
                // The areEqual result above is discarded, so a FALSE second entry still goes to
                // offsetSaver's restore. A null second entry throws at the getClass check.
                nn4 offset = obj15 != null ? (nn4) SaverFactories.offsetSaver.restore.invoke(obj15) : null;
                offset.getClass();
                long j4 = offset.packed;
                Object obj16 = list6.get(2);
                // The third entry must be a non-null Float. The TripleValue takes the color value,
                // the packed offset and this float, in that order.
                Float thirdValue = obj16 != null ? (Float) obj16 : null;
                thirdValue.getClass();
                return new TripleValue(j3, j4, thirdValue.floatValue());
            case 21:
                obj.getClass();
                return new ScopeValue(((Integer) obj).intValue());
            case 22:
                obj.getClass();
                List list7 = (List) obj;
                Object obj17 = list7.get(0);
                obj17.getClass();
                String str = (String) obj17;
                Object obj18 = list7.get(1);
                // The URL string is required. The style entry may be null or FALSE, and both give
                // a null style.
                return new LinkAnnotationUrl(str, Intrinsics.areEqual(obj18, Boolean.FALSE) ? null : obj18 != null ? (BufferQuad) ((qo2) SaverFactories.styleSaver.restore).invoke(obj18) : null);
            case 23:
                obj.getClass();
                return new ReferenceValue(((Integer) obj).intValue());
            case 24:
                obj.getClass();
                return new SpanValue(((Integer) obj).intValue());
            case 25:
                obj.getClass();
                List list8 = (List) obj;
                ArrayList arrayList = new ArrayList(list8.size());
                int size = list8.size();
                // Each entry is restored through pairSaver in order, so the result keeps the
                // input's size and order. A null or FALSE entry yields null, and the getClass
                // check then throws, failing the whole list.
                while (i < size) {
                    Object obj19 = list8.get(i);
                    PairEntry pairEntry = Intrinsics.areEqual(obj19, Boolean.FALSE) ? null : obj19 != null ? (PairEntry) ((qo2) SaverFactories.pairSaver.restore).invoke(obj19) : null;
                    pairEntry.getClass();
                    arrayList.add(pairEntry);
                    i++;
                }
                return arrayList;
            case 26:
                obj.getClass();
                return new ShapeValue(((Integer) obj).intValue());
            case 27:
                obj.getClass();
                return new BrushValue(((Integer) obj).intValue());
            case 28:
                Boolean bool4 = Boolean.FALSE;
                PackedTimeValue packedTimeValue;
                // A FALSE input selects PackedTimeValue.defaultPacked without reading any list.
                // Any other input must be a list of two entries.
                if (Intrinsics.areEqual(obj, bool4)) {
                    packedTimeValue = new PackedTimeValue(PackedTimeValue.defaultPacked);
                } else {
                    obj.getClass();
                    List list9 = (List) obj;
                    Object obj20 = list9.get(0);
                    Float amount = obj20 != null ? (Float) obj20 : null;
                    amount.getClass();
                    float floatValue = amount.floatValue();
                    Object obj21 = list9.get(1);
                    Intrinsics.areEqual(obj21, bool4);
                    PackedValueBox box = obj21 != null ? (PackedValueBox) SaverFactories.packedBoxSaver.restore.invoke(obj21) : null;
                    box.getClass();
                    // HeaderUtils.packUnit combines the restored box's packed value with the float
                    // amount into the new value. A null amount or box throws before this point.
                    packedTimeValue = new PackedTimeValue(HeaderUtils.packUnit(box.packed, floatValue));
                }
                return packedTimeValue;
            default:
                // Integer 0 and Integer 1 each map to their own fixed packed value; anything else,
                // null included, maps to 0. areEqual calls equals on the input, so a Long 0L does
                // not equal Integer 0 and also gives 0.
                if (Intrinsics.areEqual(obj, 0)) {
                    return new PackedValueBox(8589934592L);
                }
                if (Intrinsics.areEqual(obj, 1)) {
                    return new PackedValueBox(4294967296L);
                }
                return new PackedValueBox(0L);
        }
    }
}
