/*
 * Zero-argument callable that stands for one of several finish functions, chosen by a case id
 * fixed at construction. The id sets the name and signature reported to FunctionReferenceBase and
 * also picks the branch that invoke runs. Every branch works on the same pair: a MutableState2
 * that may hold a pending StripDocument and an ItemPickerState that receives it. Some branches
 * consume the pending document inline, previewing it and then clearing the state. The others pass
 * both objects to a helper in AdjustPanelKt or DragToolUtils, and every branch returns
 * Unit.INSTANCE.
 */
package unnamed;

public final class ToolFinishReference extends FunctionReferenceBase implements Function0 {
    /**
     * Set once in the constructor and read on every invoke; it never changes, so each instance
     * always runs the same branch.
     */
    public final int caseId;
    /**
     * Holds a StripDocument or null; the inline branches read it and then set it to null.
     */
    public final MutableState2 pendingState;
    /**
     * Receives the pending document through previewState in the inline branches, and goes to the
     * helpers in the delegating branches.
     */
    public final ItemPickerState sink;

    public ToolFinishReference(ItemPickerState itemPickerState, MutableState2 mutableState2, int i) {
        // The name and signature come from static helpers because the super call must come first,
        // before any instance field can be set. Arity 0 matches Function0, and ColorUtils.class is
        // the declared owner.
        super(0, ColorUtils.class, functionName(i), functionSignature(i), 0);
        this.caseId = i;
        this.sink = itemPickerState;
        this.pendingState = mutableState2;
    }

    // Name of the referenced finish function for each case.
    private static String functionName(int i) {
        // Ids outside 0 to 29 report "finish", the same as ids 0 and 1; for example, id 30 gives
        // "finish".
        switch (i) {
            case 0: return "finish";
            case 1: return "finish";
            case 2: return "finishBg";
            case 3: return "finishBg";
            case 4: return "finishBg";
            case 5: return "finishPuzzle";
            case 6: return "finishPuzzle";
            case 7: return "finishPuzzle";
            case 8: return "finishCrop";
            case 9: return "finishCrop";
            case 10: return "finishBorder";
            case 11: return "finishBorder";
            case 12: return "finishBorder";
            case 13: return "finishBorder";
            case 14: return "finishCorner";
            case 15: return "finishShadow";
            case 16: return "finishShadow";
            case 17: return "finishShadow";
            case 18: return "finishShadow";
            case 19: return "finishProp";
            case 20: return "finishProp";
            case 21: return "finishProp";
            case 22: return "finishProp";
            case 23: return "finishProp";
            case 24: return "finishProp";
            case 25: return "finishProp";
            case 26: return "finishProp";
            case 27: return "finishTint";
            case 28: return "finishDrag";
            case 29: return "finishDrag";
            default: return "finish";
        }
    }

    // JVM signature of the referenced finish function for each case.
    private static String functionSignature(int i) {
        // Consecutive ids often share a string, but ids 5 and 6 share the name finishPuzzle while
        // getting different signatures here. The default returns the same string as case 0.
        switch (i) {
            case 0: return "GradientToolContent$finish(List/composable/canvascarousel/editor/StripEditorState;Landroidx/compose/runtime/MutableState;)V";
            case 1: return "GradientToolContent$finish(List/composable/canvascarousel/editor/StripEditorState;Landroidx/compose/runtime/MutableState;)V";
            case 2: return "BackgroundToolContent$finishBg(List/composable/canvascarousel/editor/StripEditorState;Landroidx/compose/runtime/MutableState;)V";
            case 3: return "BackgroundToolContent$finishBg(List/composable/canvascarousel/editor/StripEditorState;Landroidx/compose/runtime/MutableState;)V";
            case 4: return "BackgroundToolContent$finishBg(List/composable/canvascarousel/editor/StripEditorState;Landroidx/compose/runtime/MutableState;)V";
            case 5: return "PuzzleBackgroundToolContent$finishPuzzle(List/composable/canvascarousel/editor/StripEditorState;Landroidx/compose/runtime/MutableState;)V";
            case 6: return "PuzzleSpacingToolContent$finishPuzzle$169(List/composable/canvascarousel/editor/StripEditorState;Landroidx/compose/runtime/MutableState;)V";
            case 7: return "PuzzleSpacingToolContent$finishPuzzle$169(List/composable/canvascarousel/editor/StripEditorState;Landroidx/compose/runtime/MutableState;)V";
            case 8: return "SliceTransformContent$finishCrop(List/composable/canvascarousel/editor/StripEditorState;Landroidx/compose/runtime/MutableState;)V";
            case 9: return "SliceTransformContent$finishCrop(List/composable/canvascarousel/editor/StripEditorState;Landroidx/compose/runtime/MutableState;)V";
            case 10: return "BorderToolContent$finishBorder(List/composable/canvascarousel/editor/StripEditorState;Landroidx/compose/runtime/MutableState;)V";
            case 11: return "BorderToolContent$finishBorder(List/composable/canvascarousel/editor/StripEditorState;Landroidx/compose/runtime/MutableState;)V";
            case 12: return "BorderToolContent$finishBorder(List/composable/canvascarousel/editor/StripEditorState;Landroidx/compose/runtime/MutableState;)V";
            case 13: return "BorderToolContent$finishBorder(List/composable/canvascarousel/editor/StripEditorState;Landroidx/compose/runtime/MutableState;)V";
            case 14: return "CornerToolContent$finishCorner(List/composable/canvascarousel/editor/StripEditorState;Landroidx/compose/runtime/MutableState;)V";
            case 15: return "ShadowToolContent$finishShadow(List/composable/canvascarousel/editor/StripEditorState;Landroidx/compose/runtime/MutableState;)V";
            case 16: return "ShadowToolContent$finishShadow(List/composable/canvascarousel/editor/StripEditorState;Landroidx/compose/runtime/MutableState;)V";
            case 17: return "ShadowToolContent$finishShadow(List/composable/canvascarousel/editor/StripEditorState;Landroidx/compose/runtime/MutableState;)V";
            case 18: return "ShadowToolContent$finishShadow(List/composable/canvascarousel/editor/StripEditorState;Landroidx/compose/runtime/MutableState;)V";
            case 19: return "TextPropertyContent$finishProp(List/composable/canvascarousel/editor/StripEditorState;Landroidx/compose/runtime/MutableState;)V";
            case 20: return "TextPropertyContent$finishProp(List/composable/canvascarousel/editor/StripEditorState;Landroidx/compose/runtime/MutableState;)V";
            case 21: return "TextPropertyContent$finishProp(List/composable/canvascarousel/editor/StripEditorState;Landroidx/compose/runtime/MutableState;)V";
            case 22: return "TextPropertyContent$finishProp(List/composable/canvascarousel/editor/StripEditorState;Landroidx/compose/runtime/MutableState;)V";
            case 23: return "TextPropertyContent$finishProp(List/composable/canvascarousel/editor/StripEditorState;Landroidx/compose/runtime/MutableState;)V";
            case 24: return "TextPropertyContent$finishProp(List/composable/canvascarousel/editor/StripEditorState;Landroidx/compose/runtime/MutableState;)V";
            case 25: return "TextPropertyContent$finishProp(List/composable/canvascarousel/editor/StripEditorState;Landroidx/compose/runtime/MutableState;)V";
            case 26: return "TextPropertyContent$finishProp(List/composable/canvascarousel/editor/StripEditorState;Landroidx/compose/runtime/MutableState;)V";
            case 27: return "TintToolContent$finishTint(List/composable/canvascarousel/editor/StripEditorState;Landroidx/compose/runtime/MutableState;)V";
            case 28: return "ContinuousToolControl$finishDrag(List/composable/canvascarousel/editor/StripEditorState;Landroidx/compose/runtime/MutableState;)V";
            case 29: return "ContinuousToolControl$finishDrag(List/composable/canvascarousel/editor/StripEditorState;Landroidx/compose/runtime/MutableState;)V";
            default: return "GradientToolContent$finish(List/composable/canvascarousel/editor/StripEditorState;Landroidx/compose/runtime/MutableState;)V";
        }
    }

    @Override
    public final Object invoke() {
        // Shared by every inline branch; each branch assigns it before reading it.
        StripDocument stripDocument;
        switch (this.caseId) {
            // Inline consume step: read the pending document, preview it only if non-null, then
            // clear the state in every case. Example: with document D pending, the first call
            // previews D and clears it, and a second call finds null, skips previewState and only
            // sets null again.
            case 0: {
                MutableState2 pending = this.pendingState;
                stripDocument = (StripDocument) pending.getValue();
                if (stripDocument != null) {
                    this.sink.previewState(stripDocument);
                }
                // Clearing comes after the read; clearing first would leave nothing to preview.
                pending.setValue(null);
                return Unit.INSTANCE;
            }
            // Cases 1 to 9 repeat case 0 step for step, so a change to one copy does not reach the
            // others.
            case 1: {
                MutableState2 pending = this.pendingState;
                stripDocument = (StripDocument) pending.getValue();
                if (stripDocument != null) {
                    this.sink.previewState(stripDocument);
                }
                pending.setValue(null);
                return Unit.INSTANCE;
            }
            case 2: {
                MutableState2 pending = this.pendingState;
                stripDocument = (StripDocument) pending.getValue();
                if (stripDocument != null) {
                    this.sink.previewState(stripDocument);
                }
                pending.setValue(null);
                return Unit.INSTANCE;
            }
            case 3: {
                MutableState2 pending = this.pendingState;
                stripDocument = (StripDocument) pending.getValue();
                if (stripDocument != null) {
                    this.sink.previewState(stripDocument);
                }
                pending.setValue(null);
                return Unit.INSTANCE;
            }
            case 4: {
                MutableState2 pending = this.pendingState;
                stripDocument = (StripDocument) pending.getValue();
                if (stripDocument != null) {
                    this.sink.previewState(stripDocument);
                }
                pending.setValue(null);
                return Unit.INSTANCE;
            }
            case 5: {
                MutableState2 pending = this.pendingState;
                stripDocument = (StripDocument) pending.getValue();
                if (stripDocument != null) {
                    this.sink.previewState(stripDocument);
                }
                pending.setValue(null);
                return Unit.INSTANCE;
            }
            case 6: {
                MutableState2 pending = this.pendingState;
                stripDocument = (StripDocument) pending.getValue();
                if (stripDocument != null) {
                    this.sink.previewState(stripDocument);
                }
                pending.setValue(null);
                return Unit.INSTANCE;
            }
            case 7: {
                MutableState2 pending = this.pendingState;
                stripDocument = (StripDocument) pending.getValue();
                if (stripDocument != null) {
                    this.sink.previewState(stripDocument);
                }
                pending.setValue(null);
                return Unit.INSTANCE;
            }
            case 8: {
                MutableState2 pending = this.pendingState;
                stripDocument = (StripDocument) pending.getValue();
                if (stripDocument != null) {
                    this.sink.previewState(stripDocument);
                }
                pending.setValue(null);
                return Unit.INSTANCE;
            }
            case 9: {
                MutableState2 pending = this.pendingState;
                stripDocument = (StripDocument) pending.getValue();
                if (stripDocument != null) {
                    this.sink.previewState(stripDocument);
                }
                pending.setValue(null);
                return Unit.INSTANCE;
            }
            // Ids 10 to 13, which report finishBorder, run no inline code and hand both objects to
            // AdjustPanelKt.clearAndDispose.
            case 10:
                AdjustPanelKt.clearAndDispose(this.pendingState, this.sink);
                return Unit.INSTANCE;
            case 11:
                AdjustPanelKt.clearAndDispose(this.pendingState, this.sink);
                return Unit.INSTANCE;
            case 12:
                AdjustPanelKt.clearAndDispose(this.pendingState, this.sink);
                return Unit.INSTANCE;
            case 13:
                AdjustPanelKt.clearAndDispose(this.pendingState, this.sink);
                return Unit.INSTANCE;
            // Id 14, reporting finishCorner, uses the same inline read, preview and clear steps as
            // case 0.
            case 14: {
                MutableState2 pending = this.pendingState;
                stripDocument = (StripDocument) pending.getValue();
                if (stripDocument != null) {
                    this.sink.previewState(stripDocument);
                }
                pending.setValue(null);
                return Unit.INSTANCE;
            }
            // Ids 15 to 18, which report finishShadow, hand both objects to
            // AdjustPanelKt.disposeEffect.
            case 15:
                AdjustPanelKt.disposeEffect(this.pendingState, this.sink);
                return Unit.INSTANCE;
            case 16:
                AdjustPanelKt.disposeEffect(this.pendingState, this.sink);
                return Unit.INSTANCE;
            case 17:
                AdjustPanelKt.disposeEffect(this.pendingState, this.sink);
                return Unit.INSTANCE;
            case 18:
                AdjustPanelKt.disposeEffect(this.pendingState, this.sink);
                return Unit.INSTANCE;
            // The eight ids 19 to 26, all reporting finishProp, hand both objects to
            // AdjustPanelKt.releaseCachedItem.
            case 19:
                AdjustPanelKt.releaseCachedItem(this.pendingState, this.sink);
                return Unit.INSTANCE;
            case 20:
                AdjustPanelKt.releaseCachedItem(this.pendingState, this.sink);
                return Unit.INSTANCE;
            case 21:
                AdjustPanelKt.releaseCachedItem(this.pendingState, this.sink);
                return Unit.INSTANCE;
            case 22:
                AdjustPanelKt.releaseCachedItem(this.pendingState, this.sink);
                return Unit.INSTANCE;
            case 23:
                AdjustPanelKt.releaseCachedItem(this.pendingState, this.sink);
                return Unit.INSTANCE;
            case 24:
                AdjustPanelKt.releaseCachedItem(this.pendingState, this.sink);
                return Unit.INSTANCE;
            case 25:
                AdjustPanelKt.releaseCachedItem(this.pendingState, this.sink);
                return Unit.INSTANCE;
            case 26:
                AdjustPanelKt.releaseCachedItem(this.pendingState, this.sink);
                return Unit.INSTANCE;
            // Id 27, reporting finishTint, uses the same inline read, preview and clear steps as
            // case 0.
            case 27: {
                MutableState2 pending = this.pendingState;
                stripDocument = (StripDocument) pending.getValue();
                if (stripDocument != null) {
                    this.sink.previewState(stripDocument);
                }
                pending.setValue(null);
                return Unit.INSTANCE;
            }
            // Id 28, reporting finishDrag, hands both objects to
            // DragToolUtils.releasePreviewDocument.
            case 28:
                DragToolUtils.releasePreviewDocument(this.pendingState, this.sink);
                return Unit.INSTANCE;
            // Covers id 29, which also reports finishDrag, and every other id outside 0 to 28, so
            // all of them run the same helper as case 28.
            default:
                DragToolUtils.releasePreviewDocument(this.pendingState, this.sink);
                return Unit.INSTANCE;
        }
    }
}
