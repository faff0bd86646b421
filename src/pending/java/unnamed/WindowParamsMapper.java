/*
 * Applies one of thirteen fixed updates chosen by switching_field, using the stored boolean either
 * as a value or as a branch selector. Cases 0 to 5 and 7 to 11 take an EditorObject and return a
 * new one built through copyWith$default. In each of these, the boolean goes into one argument
 * slot with the case's own trailing int values, and the other slots hold zero, false or null.
 * Several cases call a helper when the boolean is true and copy otherwise. Case 6 updates an
 * EventRetryTask, and any other selector hands the boolean and the input to ub.a.
 */
package unnamed;

import com.inmobi.media.Ej;
import com.inmobi.media.ub;

public final class WindowParamsMapper implements Function1 {
    /**
     * Selects the branch in invoke; values 0 to 11 have their own cases, and every other value
     * reaches ub.a.
     */
    public final int switching_field;
    /**
     * Depending on the branch, it is either passed into the result or used to choose between a
     * helper and a plain copy.
     */
    public final boolean enabled;

    public WindowParamsMapper(boolean z, int i) {
        this.switching_field = i;
        this.enabled = z;
    }

    /**
     * Each EditorObject branch casts obj and calls getClass on it, so a wrong type throws
     * ClassCastException and null throws NullPointerException before any copy is made.
     */
    @Override
    public final Object invoke(Object obj) {
        int i = this.switching_field;
        boolean z = this.enabled;
        switch (i) {
            // Cases 0 and 1 pass identical arguments, so they produce the same copy with the
            // boolean in the same slot; editing one does not change the other.
            case 0:
                EditorObject editorObject = (EditorObject) obj;
                // getClass serves only as a null check here; its result is unused.
                editorObject.getClass();
                return EditorObject.copyWith$default(editorObject, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, z, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -1, -33, -1, 1048575);
            case 1:
                EditorObject editorObject2 = (EditorObject) obj;
                editorObject2.getClass();
                return EditorObject.copyWith$default(editorObject2, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, z, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -1, -33, -1, 1048575);
            // Case 2 puts the boolean in a later slot than cases 0 and 1 and uses a different
            // third trailing int; case 10 repeats these arguments exactly.
            case 2:
                EditorObject editorObject3 = (EditorObject) obj;
                editorObject3.getClass();
                return EditorObject.copyWith$default(editorObject3, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, z, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -1, -1, -129, 1048575);
            case 3:
                EditorObject editorObject4 = (EditorObject) obj;
                editorObject4.getClass();
                // True hands the object to CanvasUtils.resetShadow. False instead passes, in the
                // shadow slot, a ShadowStyle built from the current shadow with false as its first
                // flag and 62 as its final int.
                if (z) {
                    return CanvasUtils.resetShadow(editorObject4);
                }
                return EditorObject.copyWith$default(editorObject4, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, ShadowStyle.create$default(editorObject4.shadow, false, 0L, 0.0f, 0.0f, 0.0f, 0.0f, 62), null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -268435457, -1, -1, 1048575);
            // True delegates to AdjustPanelKt.normalizeTint. False copies with a last trailing int
            // of 1048574 instead of 1048575, the same false branch that case 9 uses.
            case 4:
                EditorObject editorObject5 = (EditorObject) obj;
                editorObject5.getClass();
                return z ? AdjustPanelKt.normalizeTint(editorObject5) : EditorObject.copyWith$default(editorObject5, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -1, -1, -1, 1048574);
            // True delegates to withDefaultColor. The false copy here is identical to the false
            // copies in cases 7 and 11, so the three stay equal only if they are edited together.
            case 5:
                EditorObject editorObject6 = (EditorObject) obj;
                editorObject6.getClass();
                return z ? AdjustPanelKt.withDefaultColor(editorObject6) : EditorObject.copyWith$default(editorObject6, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -32769, -1, -1, 1048575);
            // The only numbered branch that does not take an EditorObject. The boolean goes in the
            // second argument of retryWith$default with 23 as its final int, and the other object
            // slots are null.
            case 6:
                EventRetryTask eventRetryTask = (EventRetryTask) obj;
                eventRetryTask.getClass();
                return EventRetryTask.retryWith$default(eventRetryTask, null, z, null, 23);
            // Same false branch as case 5, but true goes to
            // BorderStyleSection.withColorOrDefaultAlpha.
            case 7:
                EditorObject editorObject7 = (EditorObject) obj;
                editorObject7.getClass();
                return z ? BorderStyleSection.withColorOrDefaultAlpha(editorObject7) : EditorObject.copyWith$default(editorObject7, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -32769, -1, -1, 1048575);
            // Repeats case 3 argument for argument: resetShadow when true, otherwise a copy with
            // the derived shadow.
            case 8:
                EditorObject editorObject8 = (EditorObject) obj;
                editorObject8.getClass();
                if (z) {
                    return CanvasUtils.resetShadow(editorObject8);
                }
                return EditorObject.copyWith$default(editorObject8, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, ShadowStyle.create$default(editorObject8.shadow, false, 0L, 0.0f, 0.0f, 0.0f, 0.0f, 62), null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -268435457, -1, -1, 1048575);
            // True uses BorderStyleSection.normalizeColor; the false copy matches the one in case
            // 4.
            case 9:
                EditorObject editorObject9 = (EditorObject) obj;
                editorObject9.getClass();
                return z ? BorderStyleSection.normalizeColor(editorObject9) : EditorObject.copyWith$default(editorObject9, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -1, -1, -1, 1048574);
            // Identical to case 2, except that it reads the field directly instead of the local z;
            // both hold the same value.
            case 10:
                EditorObject editorObject10 = (EditorObject) obj;
                editorObject10.getClass();
                return EditorObject.copyWith$default(editorObject10, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, this.enabled, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -1, -1, -129, 1048575);
            // True uses BorderStyleSection.withDefaultShadow; false matches the copy in cases 5
            // and 7.
            case 11:
                EditorObject editorObject11 = (EditorObject) obj;
                editorObject11.getClass();
                return z ? BorderStyleSection.withDefaultShadow(editorObject11) : EditorObject.copyWith$default(editorObject11, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -32769, -1, -1, 1048575);
            // Every switching_field outside 0 to 11 ends here, with obj cast to Ej, so any other
            // input type throws ClassCastException.
            default:
                return ub.a(z, (Ej) obj);
        }
    }
}
