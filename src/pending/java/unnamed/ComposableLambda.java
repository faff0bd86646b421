/*
 * Puts three lambda bodies behind one five-argument call g, with arity choosing the body and three
 * captured objects supplying its state. Bodies 0 and 1 receive products, a price formatter, a
 * composer and an int of flags: they merge change bits into the flags, and when impl.S returns
 * true they reuse or rebuild click and purchase callbacks through values kept in the composer,
 * then call PurchaseUi.PurchaseSheet. The default body takes an element id with pan deltas, zoom
 * and rotation and rewrites the crop of the matching editor element or of one of its puzzle
 * pieces. It stores the editor state into savedState before the first change.
 */
package unnamed;

import android.graphics.RectF;

import ist.composable.purchase.data.BillingManager;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ComposableLambda implements hp2 {

    public final Object capture0;
    public final Object capture1;
    public final Object capture2;
    // Selects which of the merged lambda bodies runs.
    public final int arity;

    /**
     * arity 0 and 1 select the purchase-sheet bodies and any other value selects the gesture body;
     * captured objects are cast to the types that body expects.
     */
    public ComposableLambda(int arity, Object capture0, Object capture1, Object capture2) {
        this.arity = arity;
        this.capture0 = capture0;
        this.capture1 = capture1;
        this.capture2 = capture2;
    }

    @Override
    public final Object g(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        // z01.a is compared against values returned by impl.P() to spot a slot that holds nothing
        // yet, and mf7.a is the value every body returns.
        int kind = this.arity;
        Object empty = z01.a;
        mf7 unit = mf7.a;

        switch (kind) {

            case 0: {
                ClickModel clickModel = (ClickModel) this.capture0;
                ServiceHelper purchased = (ServiceHelper) this.capture1;
                oo2 onDialogDismiss = (oo2) this.capture2;
                LayoutScope layoutscope = (LayoutScope) arg1;
                ProductList products = (ProductList) arg2;
                qo2 formatPrice = (qo2) arg3;
                b11 composer = (b11) arg4;
                int layoutFlags = (Integer) arg5;

                // getClass() throws NullPointerException on null, so a null argument fails here
                // before any composer call.
                layoutscope.getClass();
                products.getClass();
                formatPrice.getClass();
                int unroundedResult;

                // When neither bit 0x10 nor 0x20 is given by the caller, a products check is
                // merged in: 32 if the check reports a change, 16 if not. Bit 0x40 chooses which
                // of the two composer checks runs. Bits 0x80 and 0x100 do the same for
                // formatPrice.
                if ((layoutFlags & 0x30) == 0) {
                    boolean productsChanged = (layoutFlags & 0x40) == 0
                            ? ((aq2) composer).f(products)
                            : ((aq2) composer).h(products);
                    unroundedResult = layoutFlags | (productsChanged ? 32 : 16);
                } else {
                    unroundedResult = layoutFlags;
                }

                if ((layoutFlags & 0x180) == 0) {
                    unroundedResult |= ((aq2) composer).h(formatPrice) ? 256 : 128;
                }

                // 1168 is 0x490, so mustRun is false only when bit 0 is clear and bits 0x10, 0x80
                // and 0x400 are all set. For example, flags 0x400 with both inputs unchanged give
                // 0x490 and mustRun false; the same case without 0x400 gives 0x90 and true.
                boolean mustRun = (unroundedResult & 0x491) != 1168;
                aq2 impl = (aq2) composer;

                if (impl.S(unroundedResult & 1, mustRun)) {
                    boolean clickModelChanged = impl.h(clickModel);
                    Object restore = impl.P();
                    // A new ItemClickHandler is built and passed to impl.l0 only when clickModel
                    // is reported changed or the slot still holds z01.a; otherwise the stored
                    // handler is reused.
                    if (clickModelChanged || restore == empty) {
                        restore = new ItemClickHandler(clickModel, 0);
                        impl.l0(restore);
                    }

                    // The non-short-circuit | makes both composer calls happen every time, so the
                    // sequence of calls does not depend on the first result.
                    boolean purchaseChanged = impl.h(purchased) | impl.f(onDialogDismiss);
                    Object onPurchase = impl.P();
                    if (purchaseChanged || onPurchase == empty) {
                        onPurchase = new ItemCallback(purchased, onDialogDismiss);
                        impl.l0(onPurchase);
                    }

                    // Shifting right by 3 and masking with 0x7e moves the products bits 0x10 and
                    // 0x20 to 0x2 and 0x4, and the formatPrice bits 0x80 and 0x100 to 0x10 and
                    // 0x20; for example 32 | 256 = 288 becomes 36.
                    PurchaseUi.PurchaseSheet(products, formatPrice, (oo2) restore, (oo2) onPurchase, onDialogDismiss, impl,
                            unroundedResult >> 3 & 0x7e);
                } else {
                    impl.V();
                }

                return unit;
            }

            case 1: {
                ClickModel clickModel = (ClickModel) this.capture0;
                BillingManager manager = (BillingManager) this.capture1;
                MutableState2 displayedFamilyIndex = (MutableState2) this.capture2;
                LayoutScope layoutscope = (LayoutScope) arg1;
                ProductList products = (ProductList) arg2;
                qo2 formatPrice = (qo2) arg3;
                b11 composer = (b11) arg4;
                int layoutFlags = (Integer) arg5;

                layoutscope.getClass();
                products.getClass();
                formatPrice.getClass();
                int unroundedResult;

                if ((layoutFlags & 0x30) == 0) {
                    boolean productsChanged = (layoutFlags & 0x40) == 0
                            ? ((aq2) composer).f(products)
                            : ((aq2) composer).h(products);
                    unroundedResult = layoutFlags | (productsChanged ? 32 : 16);
                } else {
                    unroundedResult = layoutFlags;
                }

                if ((layoutFlags & 0x180) == 0) {
                    unroundedResult |= ((aq2) composer).h(formatPrice) ? 256 : 128;
                }

                boolean mustRun = (unroundedResult & 0x491) != 1168;
                aq2 impl = (aq2) composer;

                if (impl.S(unroundedResult & 1, mustRun)) {
                    // The b0 call with this key is matched by impl.p(false) after the sheet, and
                    // both happen only in the running branch.
                    impl.b0(-89096409);

                    boolean clickModelChanged = impl.h(clickModel);
                    Object onSelect = impl.P();
                    if (clickModelChanged || onSelect == empty) {
                        onSelect = new ItemClickHandler(clickModel, 2);
                        impl.l0(onSelect);
                    }

                    boolean managerChanged = impl.h(manager);
                    Object onPurchase = impl.P();
                    if (managerChanged || onPurchase == empty) {
                        onPurchase = new BindingAction(manager, displayedFamilyIndex);
                        impl.l0(onPurchase);
                    }

                    // No input is compared for this slot, so the dismiss action is built once and
                    // reused on every later run.
                    Object onDismiss = impl.P();
                    if (onDismiss == empty) {
                        onDismiss = new BindingAction(displayedFamilyIndex, 25);
                        impl.l0(onDismiss);
                    }

                    // Passes the same shifted change bits as body 0 (masks 0xe and 0x70 together
                    // cover 0x7e), with 0x6000 added.
                    int shiftedFlags = unroundedResult >> 3;
                    PurchaseUi.PurchaseSheet(products, formatPrice, (oo2) onSelect, (oo2) onPurchase, (oo2) onDismiss, impl,
                            shiftedFlags & 0xe | 0x6000 | shiftedFlags & 0x70);

                    impl.p(false);
                } else {
                    impl.V();
                }
                return unit;
            }

            // Handles a transform gesture: deltaX and deltaY move the crop offset, zoom multiplies
            // the crop scale and rotationDelta adds to its rotation, for the element named by
            // elementId.
            default: {
                ItemPickerState pickerState = (ItemPickerState) this.capture0;
                BooleanState selection = (MutableState2) this.capture1;
                MutableState2 savedState = (MutableState2) this.capture2;
                String elementId = (String) arg1;
                float deltaX = (Float) arg2;
                float deltaY = (Float) arg3;
                float zoom = (Float) arg4;
                float rotationDelta = (Float) arg5;

                elementId.getClass();

                // editorObject is non-null only when spec is non-null, so the spec.size reads
                // further down cannot hit a null spec.
                BorderSpec spec = pickerState.getState().findElement(elementId);
                Object element;
                if (spec != null) {
                    element = spec.element;
                } else {
                    element = null;
                }
                EditorObject editorObject;
                if (element instanceof EditorObject) {
                    editorObject = (EditorObject) element;
                } else {
                    editorObject = null;
                }
                yt4 selected = (yt4) selection.getValue();
                LayerType type = editorObject != null ? editorObject.type : null;
                float height = 1.0F;

                if (type == LayerType.Puzzle) {
                    Integer pieceIndex;
                    // The piece index comes from the selection's b field, and only when its a
                    // field equals elementId; a selection on another element yields no index.
                    if (selected != null) {
                        if (!Intrinsics.areEqual(selected.a, elementId)) {
                            selected = null;
                        }
                        if (selected != null) {
                            pieceIndex = (Integer) selected.b;
                        } else {
                            pieceIndex = null;
                        }
                    } else {
                        pieceIndex = null;
                    }
                    // Edits go into mutablePieces, a new list built from the one buildPieces
                    // returns, which is then handed to ElementUpdate.
                    List addedPieces = editorObject.addedPieces;
                    ArrayList pieces = FontLoader.buildPieces(editorObject.puzzlePieces, addedPieces);
                    ArrayList mutablePieces = new ArrayList<>(pieces);
                    ButtonState piece;
                    // getOrNull may yield null for the piece or its bounds, and both are checked
                    // before any change is made.
                    if (pieceIndex != null) {
                        piece = (ButtonState) CollectionUtils.getOrNull(pieceIndex.intValue(), mutablePieces);
                    } else {
                        piece = null;
                    }
                    RectF bounds;
                    if (pieceIndex != null) {
                        int index = pieceIndex.intValue();
                        CanvasSize size = spec.size;
                        PieceBounds pieceBounds = (PieceBounds) CollectionUtils.getOrNull(index,
                                PieceLayoutUtils.compute(editorObject, size.width, size.height, 1.0F));
                        if (pieceBounds != null) {
                            bounds = pieceBounds.bounds;
                        } else {
                            bounds = null;
                        }
                    } else {
                        bounds = null;
                    }
                    if (piece != null) {
                        BorderStyle crop = piece.crop;
                        // The puzzle piece changes only when it is active and has computed bounds;
                        // otherwise the gesture changes nothing.
                        if (piece.isActive() && bounds != null) {
                            // Stores the state from before the gesture, and only while savedState
                            // is empty, so later moves in the same gesture keep the first
                            // snapshot.
                            if ((EditorState) savedState.getValue() == null) {
                                savedState.setValue(pickerState.getState());
                            }
                            // Width and height are raised to at least 1 so the division below
                            // cannot divide by zero or produce huge offsets from tiny bounds.
                            float width = bounds.width();
                            if (width < 1.0F) {
                                width = 1.0F;
                            }
                            float boundsHeight = bounds.height();
                            if (!(boundsHeight < 1.0F)) {
                                height = boundsHeight;
                            }
                            // Pixel deltas become fractions of the piece size; a deltaX of 50 over
                            // a width of 200 adds 0.25 to the crop offset.
                            float offsetX = deltaX / width + crop.offsetX;
                            float offsetY = deltaY / height + crop.offsetY;
                            // Scale is clamped to the range 0.2 to 8: a scale of 4 with zoom 3
                            // gives 12, stored as 8.
                            BorderStyle moved = BorderStyle.copy(crop, MathUtils.clamp(crop.scale * zoom, 0.2F, 8.0F), offsetX,
                                    offsetY, crop.rotation + rotationDelta, false, false, 48);
                            mutablePieces.set(pieceIndex,
                                    ButtonState.copy(piece, null, null, null, 0.0F,
                                            MediaWrapper.fitCropToRect(moved, width, height, piece.ratio, null, 48), null,
                                            null, 0.0F, 239));
                            pickerState.setState(pickerState.getState().updateElement(elementId,
                                    new ElementUpdate(editorObject, mutablePieces, 2)));
                        }
                    }
                } else if (editorObject != null) {
                    // Applies the same offset, scale and rotation math as the puzzle branch to the
                    // crop of the whole element, sized by the element's canvas size instead of a
                    // piece's bounds.
                    BorderStyle crop = editorObject.crop;
                    // Saves the state from before the gesture once, as in the puzzle branch.
                    if ((EditorState) savedState.getValue() == null) {
                        savedState.setValue(pickerState.getState());
                    }
                    CanvasSize size = spec.size;
                    float width = size.width;
                    if (width < 1.0F) {
                        width = 1.0F;
                    }
                    float sizeHeight = size.height;
                    if (!(sizeHeight < 1.0F)) {
                        height = sizeHeight;
                    }
                    float offsetX = deltaX / width + crop.offsetX;
                    float offsetY = deltaY / height + crop.offsetY;
                    BorderStyle moved = BorderStyle.copy(crop, MathUtils.clamp(crop.scale * zoom, 0.2F, 8.0F), offsetX,
                            offsetY, crop.rotation + rotationDelta, false, false, 48);
                    pickerState.setState(pickerState.getState().updateElement(elementId,
                            new ElementTransform(editorObject, moved, width, height, 1)));
                }
                return unit;
            }
        }
    }
}
