/*
 * Maps a BorderSpec to a copy whose eighth copy argument is built from a fixed base EditorObject
 * and a mapper function. kind picks how that value is built. Kind 0 copies base with its gradient
 * replaced by mapper applied to base.gradient. Kind 11 copies base with its adjustments replaced
 * by mapper applied to base.adjustments. Every other kind passes base as a whole to mapper and
 * uses the result. Under Kotlin's copy$default convention, mask 127 sets bits 0 to 6, so the first
 * seven placeholder arguments take the incoming BorderSpec's own values and only the eighth is
 * replaced.
 */
package unnamed;

public final class DefaultsCopyFunction implements UnaryFunction {
    /**
     * Chooses the branch in invoke: 0 and 11 rebuild one field of base, and any other value maps
     * the whole base.
     */
    public final int kind;
    /**
     * Source object that invoke copies or hands to mapper on every call.
     */
    public final EditorObject base;
    /**
     * Runs again on every invoke call, so its result is computed per BorderSpec and not cached.
     */
    public final UnaryFunction mapper;

    public DefaultsCopyFunction(EditorObject base, UnaryFunction mapper, int kind) {
        this.kind = kind;
        this.base = base;
        this.mapper = mapper;
    }

    /**
     * Sets the same fields as the other constructor with mapper and base swapped in the parameter
     * list, so either order gives an identical instance.
     */
    public DefaultsCopyFunction(UnaryFunction mapper, EditorObject base, int kind) {
        this.kind = kind;
        this.mapper = mapper;
        this.base = base;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null obj throws NullPointerException at getClass, and a non-BorderSpec obj throws
        // ClassCastException, whatever the kind.
        switch (this.kind) {
            case 0: {
                BorderSpec it = (BorderSpec) obj;
                it.getClass();
                // Every argument except the mapped gradient is a placeholder. The four masks (-1,
                // -1, -536870913, 1048575) mark which arguments take base's existing values;
                // -536870913 clears only bit 29 of its word. mapper must return a GradientStyle or
                // the cast fails.
                EditorObject copy = EditorObject.copyWith$default(this.base, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0L, 0L, 0.0F, 0.0F,
                        false, 0.0F, null, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, null, null,
                        null, 0.0F, null, null, null, null, false, 0.0F, 0.0F, 0L, 0L, 0L, null, 0.0F, 0.0F, 0,
                        null, 0.0F, 0.0F, 0, false, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0L,
                        0.0F, 0.0F, 0.0F, false, false, null, null, null, false, 0.0F, 0.0F, null, null, null, null,
                        null, null, false, false, null, null, 0.0F, 0.0F, 0.0F, null, (GradientStyle) this.mapper.invoke(this.base.gradient), null,
                        0L, false, 0L, 0.0F, null, 0, 0L, 0L, 0, 0, 0, 0.0F, 0.0F, 0.0F, 0L, 0.0F, null, null, -1,
                        -1, -536870913, 1048575);
                // The rebuilt EditorObject becomes the eighth BorderSpec field; the mask keeps the
                // other seven.
                return BorderSpec.copy$default(it, null, null, null, 0.0F, 0.0F, false, false, copy, 127);
            }
            // Kinds 1 to 10, 12 and any unlisted value all do the same thing: mapper receives the
            // whole base, and its result, whatever its type, is passed as the eighth copy
            // argument.
            case 1: {
                BorderSpec it2 = (BorderSpec) obj;
                it2.getClass();
                return BorderSpec.copy$default(it2, null, null, null, 0.0F, 0.0F, false, false, this.mapper.invoke(this.base), 127);
            }
            case 2: {
                BorderSpec it3 = (BorderSpec) obj;
                it3.getClass();
                return BorderSpec.copy$default(it3, null, null, null, 0.0F, 0.0F, false, false, this.mapper.invoke(this.base), 127);
            }
            case 3: {
                BorderSpec it4 = (BorderSpec) obj;
                it4.getClass();
                return BorderSpec.copy$default(it4, null, null, null, 0.0F, 0.0F, false, false, this.mapper.invoke(this.base), 127);
            }
            case 4: {
                BorderSpec it5 = (BorderSpec) obj;
                it5.getClass();
                return BorderSpec.copy$default(it5, null, null, null, 0.0F, 0.0F, false, false, this.mapper.invoke(this.base), 127);
            }
            case 5: {
                BorderSpec it6 = (BorderSpec) obj;
                it6.getClass();
                return BorderSpec.copy$default(it6, null, null, null, 0.0F, 0.0F, false, false, this.mapper.invoke(this.base), 127);
            }
            case 6: {
                BorderSpec it7 = (BorderSpec) obj;
                it7.getClass();
                return BorderSpec.copy$default(it7, null, null, null, 0.0F, 0.0F, false, false, this.mapper.invoke(this.base), 127);
            }
            case 7: {
                BorderSpec it8 = (BorderSpec) obj;
                it8.getClass();
                return BorderSpec.copy$default(it8, null, null, null, 0.0F, 0.0F, false, false, this.mapper.invoke(this.base), 127);
            }
            case 8: {
                BorderSpec it9 = (BorderSpec) obj;
                it9.getClass();
                return BorderSpec.copy$default(it9, null, null, null, 0.0F, 0.0F, false, false, this.mapper.invoke(this.base), 127);
            }
            case 9: {
                BorderSpec it10 = (BorderSpec) obj;
                it10.getClass();
                return BorderSpec.copy$default(it10, null, null, null, 0.0F, 0.0F, false, false, this.mapper.invoke(this.base), 127);
            }
            case 10: {
                BorderSpec it11 = (BorderSpec) obj;
                it11.getClass();
                return BorderSpec.copy$default(it11, null, null, null, 0.0F, 0.0F, false, false, this.mapper.invoke(this.base), 127);
            }
            case 11: {
                BorderSpec it12 = (BorderSpec) obj;
                it12.getClass();
                // The same pattern as kind 0, but the mapped value is base.adjustments and must be
                // a ColorProvider2. The masks here clear only bit 4 of the second word (-17).
                EditorObject copy2 = EditorObject.copyWith$default(this.base, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0L, 0L, 0.0F, 0.0F,
                        false, 0.0F, null, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, null, null,
                        null, 0.0F, null, null, null, (ColorProvider2) this.mapper.invoke(this.base.adjustments), false, 0.0F, 0.0F, 0L, 0L, 0L, null,
                        0.0F, 0.0F, 0, null, 0.0F, 0.0F, 0, false, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                        false, 0L, 0.0F, 0.0F, 0.0F, false, false, null, null, null, false, 0.0F, 0.0F, null, null,
                        null, null, null, null, false, false, null, null, 0.0F, 0.0F, 0.0F, null, null, null, 0L,
                        false, 0L, 0.0F, null, 0, 0L, 0L, 0, 0, 0, 0.0F, 0.0F, 0.0F, 0L, 0.0F, null, null, -1, -17,
                        -1, 1048575);
                return BorderSpec.copy$default(it12, null, null, null, 0.0F, 0.0F, false, false, copy2, 127);
            }
            case 12: {
                BorderSpec it13 = (BorderSpec) obj;
                it13.getClass();
                return BorderSpec.copy$default(it13, null, null, null, 0.0F, 0.0F, false, false, this.mapper.invoke(this.base), 127);
            }
            default: {
                BorderSpec it14 = (BorderSpec) obj;
                it14.getClass();
                return BorderSpec.copy$default(it14, null, null, null, 0.0F, 0.0F, false, false, this.mapper.invoke(this.base), 127);
            }
        }
    }
}
