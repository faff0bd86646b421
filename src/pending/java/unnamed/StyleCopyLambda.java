/*
 * Function that returns a copy of an EditorObject with one value set from the stored fraction,
 * choosing where by an optional Integer index held in a MutableState2. With no index, the fraction
 * goes into a single argument of copyWith. With an index, the object's four corner radii are
 * computed, the indexed one is replaced, and all four are passed along with a true flag. Every
 * mode takes the same steps as mode 0.
 */
package unnamed;

public final class StyleCopyLambda implements Function1 {
    public final int mode;

    public final float fraction;
    /**
     * Read on every call, so the current index or null decides the branch.
     */
    public final MutableState2 valueState;

    public StyleCopyLambda(float f, MutableState2 mutableState, int i) {
        this.mode = i;
        this.fraction = f;
        this.valueState = mutableState;
    }

    // With no selected corner the shared value is set; otherwise only that corner's value changes.
    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to EditorObject; any other type throws ClassCastException.
        EditorObject visualItem = (EditorObject) obj;

        switch (this.mode) {
            case 0:
                // Case 0 needs no break because both of its paths return.
                Integer num = (Integer) this.valueState.getValue();
                if (num == null) {
                    // The two copyWith calls differ in the arguments they fill and in their first
                    // trailing int; the other three trailing ints are the same.
                    return EditorObject.copyWith(visualItem, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, this.fraction, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -786433, -1, -1, 1048575);
                } else {
                    // Example: radii [8, 8, 8, 8] with index 2 and fraction 0.5 give [8, 8, 0.5,
                    // 8], which are passed in order as the four radius arguments. An index outside
                    // the returned array throws ArrayIndexOutOfBoundsException.
                    float[] computeCornerRadii = EditorObjectUtils.computeCornerRadii(visualItem);
                    computeCornerRadii[num.intValue()] = this.fraction;
                    EditorObject editorObject = visualItem;
                    // Here the fraction slot gets 0.0f and true precedes the radii, which
                    // separates this copy from the one made with a null index.
                    return EditorObject.copyWith(editorObject, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, true, computeCornerRadii[0], computeCornerRadii[1], computeCornerRadii[2], computeCornerRadii[3], 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -16252929, -1, -1, 1048575);
                }
            default:
                Integer num2 = (Integer) this.valueState.getValue();
                if (num2 == null) {
                    return EditorObject.copyWith(visualItem, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, this.fraction, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -786433, -1, -1, 1048575);
                }
                float[] computeCornerRadii2 = EditorObjectUtils.computeCornerRadii(visualItem);
                computeCornerRadii2[num2.intValue()] = this.fraction;
                EditorObject editorObject2 = visualItem;
                return EditorObject.copyWith(editorObject2, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, true, computeCornerRadii2[0], computeCornerRadii2[1], computeCornerRadii2[2], computeCornerRadii2[3], 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -16252929, -1, -1, 1048575);
        }
    }
}
