/*
 * Resume point for MaskEditor.computeMaskAsync: invokeSuspend stores the resumed value in result,
 * sets the sign bit of label while keeping its other bits, and calls computeMaskAsync again with
 * this continuation.
 */
package unnamed;

public final class ContinuationWrapper extends ContinuationBase {
    public Object result;
    public int label;
    public final MaskEditor editor;

    public ContinuationWrapper(MaskEditor maskEditor, ContinuationBase continuation) {
        super(continuation);
        this.editor = maskEditor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.editor.computeMaskAsync(this);
    }
}
