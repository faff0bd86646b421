/*
 * Wraps a brush family held in native memory. Its pointer comes from a factory kept in a
 * NativeHolder, which is paired with BrushFamilyNative's free method. The main constructor takes
 * coats and an input model from the caller, or reads them back from the native object when they
 * are null. The two shorter constructors create the native object first through
 * NativeCreateLambda. Equality, hashing and text form use coats, input model, client id and
 * developer comment, never the pointer.
 */
package unnamed;

import androidx.ink.brush.BrushFamilyNative;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class BrushFamily {
    /**
     * Property reference that getNativePointer null-checks before it reads the pointer from
     * nativeHandle.
     */
    public static final PropertyRef[] delegatedProperties = {new PropertyReference(BrushFamily.class, "nativePointer", "getNativePointer()J", 0)};
    public static final SharedCompanion companion = new SharedCompanion(17);
    public final NativeHolder nativeHandle;
    public final List coats;
    public final InputModel inputModel;
    /**
     * Wraps BrushFamilyLambda mode 1; equals, hashCode and toString all read its value as the
     * client id string.
     */
    public final DeferredAction clientIdState;
    public final String developerComment;
    public final DeferredAction clientIdLazy;

    public BrushFamily(Function0 nativePointerFactory, List modelCoats, InputModel inputModel) {
        BrushFamilyNative brushNative;
        this.nativeHandle = new NativeHolder(
                nativePointerFactory,
                new MethodReference(1, brushNative = BrushFamilyNative.a, BrushFamilyNative.class, "free", "free(J)V", 0, 9));
        // When no coats are given, one BrushCoat is built for each native coat index from 0 up to
        // but not including getBrushCoatCount. Each coat reads through a BoundIndexFunction bound
        // to this family and its index; a count of 3 yields coats for indexes 0, 1 and 2.
        if (modelCoats == null) {
            IntRangeImpl range = Ranges.until(0, brushNative.getBrushCoatCount(getNativePointer()));
            // The list is presized from the range's size, or to 10 if sizeOrDefault cannot use it.
            ArrayList ret = new ArrayList<>(ListUtils.sizeOrDefault(range, 10));
            Iterator iterator = range.iterator();
            while (((IntProgressionIterator) iterator).hasNext) {
                int index = ((IntIterator) iterator).nextInt();
                EmptyMarker coatCompanion = BrushCoat.companion;
                BoundIndexFunction coatSource = new BoundIndexFunction(this, index, 3);
                coatCompanion.getClass();
                ret.add(new BrushCoat(coatSource, null, null));
            }
            modelCoats = ret;
        }

        // Wrapped unmodifiable so nothing can change coats through this field after construction.
        List coats = Collections.unmodifiableList(CollectionUtils.toList((Iterable) modelCoats));
        coats.getClass();
        this.coats = coats;

        // When no input model is given, the native type number picks one. Type 4 builds a
        // ParameterizedModel backed by BrushFamilyLambda mode 0; any other type is looked up in
        // NoParametersModel.byType. A missing entry fails with the type number in the message.
        if (inputModel == null) {
            InputModelFactory factory = InputModel.factory;
            int inputModelType = BrushFamilyNative.a.getInputModelType(getNativePointer());
            BrushFamilyLambda nativeModelFactory = new BrushFamilyLambda(this, 0);
            factory.getClass();
            if (inputModelType == 4) {
                inputModel = new ParameterizedModel(nativeModelFactory);
            } else {
                Object model = NoParametersModel.byType.get(inputModelType);
                if (model == null) {
                    Errors.fail(TextUtils2.concatWithInt(inputModelType, "Invalid NoParametersModel type: "));
                    throw null;
                }
                inputModel = (NoParametersModel) model;
            }
        }
        this.inputModel = inputModel;

        this.clientIdState = new DeferredAction(new BrushFamilyLambda(this, 1));
        // The developer comment is read from native once here, so it must come after nativeHandle
        // is set.
        this.developerComment = BrushFamilyNative.a.getDeveloperComment(getNativePointer());
        this.clientIdLazy = new DeferredAction(new BrushFamilyLambda(this, 2));
        new DeferredAction(new BrushFamilyLambda(this, 3));
    }

    /**
     * Returns the pointer held by nativeHandle; the property reference is only null-checked, not
     * used to compute anything.
     */
    public final long getNativePointer() {
        PropertyRef property = delegatedProperties[0];
        NativeHolder nativeHandle = this.nativeHandle;
        nativeHandle.getClass();
        property.getClass();
        return nativeHandle.pointer;
    }

    /**
     * The same instance is equal at once. Any other BrushFamily must match on all four of coats,
     * input model, client id and developer comment.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == null || !(other instanceof BrushFamily)) return false;
        if (other != this) {
            BrushFamily otherFamily = (BrushFamily) other;
            if (!Intrinsics.areEqual(coats, otherFamily.coats)
                    || !Intrinsics.areEqual(inputModel, otherFamily.inputModel)
                    || !Intrinsics.areEqual((String) clientIdState.getValue(), (String) otherFamily.clientIdState.getValue())
                    || !Intrinsics.areEqual(developerComment, otherFamily.developerComment)) return false;
        }
        return true;
    }

    /**
     * Base-31 combination: coats first, then input model, then client id through combineHash, and
     * the developer comment hash added last.
     */
    @Override
    public final int hashCode() {
        int i = coats.hashCode() * 31;
        int combined = CoreUtils.combineHash((inputModel.hashCode() + i) * 31, 31, (String) clientIdState.getValue());
        return developerComment.hashCode() + combined;
    }

    @Override
    public final String toString() {
        String clientBrushFamilyId2 = (String) clientIdState.getValue();
        return "BrushFamily(developerComment=" + developerComment +
                ", coats=" + coats +
                ", inputModel=" + inputModel +
                ", clientBrushFamilyId=" + clientBrushFamilyId2 + ")";
    }

    /**
     * The same coats and inputModel go both to the native factory and to the main constructor, so
     * neither is read back from native. inputModel must be non-null.
     */
    public BrushFamily(List coats, InputModel inputModel, String clientBrushFamilyId, String developerComment) {
        this(new NativeCreateLambda(coats, Objects.requireNonNull(inputModel), developerComment, clientBrushFamilyId, 3), coats, inputModel);
    }

    /**
     * Builds a one-coat family from a single tip with BrushPaint(7, null), the default input model
     * and an empty developer comment.
     */
    public BrushFamily(BrushTip tip, String clientBrushFamilyId) {
        this(ListUtils.listOf(new BrushCoat(tip, new BrushPaint(7, null))), Objects.requireNonNull(InputModel.defaultModel), clientBrushFamilyId, "");
    }
}
