/*
 * A one-argument function that returns a copy of an EditorObject with one property taken from
 * amount, chosen by kind. Each branch calls EditorObject.copyWith with the layer, zero or null
 * placeholders for nearly every parameter, amount (or a snapped form of it) in a single position,
 * and four trailing mask words that differ per kind. Kinds 2 and 4 snap small amounts to zero.
 * Kind 0 sends amount through a freshly built ShadowStyle instead of a plain float slot.
 */
package unnamed;

public final class TextStyleModifier implements Function1 {
    public final int kind;
    /**
     * The value every branch writes; kinds 2 and 4 replace it with 0 when its magnitude is below
     * 1.5.
     */
    public final float amount;

    public TextStyleModifier(int i, float f) {
        this.kind = i;
        this.amount = f;
    }

    /**
     * Each branch casts the argument and then calls getClass on it, so a non-EditorObject throws
     * ClassCastException and null throws NullPointerException before copyWith is reached.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                EditorObject layer = (EditorObject) obj;
                layer.getClass();
                // Kind 0 starts from the shadow-reset copy of the layer and builds a new
                // ShadowStyle from that copy's shadow, with amount as its fourth argument.
                EditorObject resetShadow = CanvasUtils.resetShadow(layer);
                // Every mask word has all bits set except one. Here bit 31 of the first word is
                // clear (2147483647 is ~0x80000000), matching the shadow argument. 1048575 sets
                // the low 20 bits of the last word.
                return EditorObject.copyWith(resetShadow, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f,
                        false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null,
                        ShadowStyle.create(resetShadow.shadow, false, 0L, this.amount, 0.0f, 0.0f, 0.0f, 59), null, 0.0f, null, null, null, null,
                        false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false,
                        false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null,
                        null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null,
                        0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f,
                        0.0f, 0.0f, 0L, 0.0f, null, null, 2147483647, -1, -1, 1048575);
            // Kind 1 puts amount in a later float slot. Its third mask word, -513, is ~0x200, so
            // bit 9 is the cleared bit.
            case 1:
                EditorObject layer2 = (EditorObject) obj;
                layer2.getClass();
                return EditorObject.copyWith(layer2, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f,
                        false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null,
                        null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0,
                        null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L,
                        0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, this.amount, null, null, null,
                        null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false,
                        0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -1, -1, -513,
                        1048575);
            case 2:
                EditorObject layer3 = (EditorObject) obj;
                layer3.getClass();
                float f;
                // Snaps small values to zero: 1.2 or -1.4 becomes 0, while 1.5 and -2.0 pass
                // through unchanged. The second mask word, -67108865, is ~(1 << 26).
                if (Math.abs(this.amount) < 1.5f) {
                    f = 0.0f;
                } else {
                    f = this.amount;
                }
                return EditorObject.copyWith(layer3, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f,
                        false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null,
                        null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0,
                        null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, f,
                        0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f,
                        null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null,
                        null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null,
                        -1, -67108865, -1, 1048575);
            // Kind 3 places amount without snapping. Its second mask word, -131073, is ~(1 << 17).
            case 3:
                EditorObject layer4 = (EditorObject) obj;
                layer4.getClass();
                return EditorObject.copyWith(layer4, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f,
                        false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null,
                        null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0,
                        null, this.amount, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L,
                        0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null,
                        null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L,
                        0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -1, -131073, -1,
                        1048575);
            case 4:
                EditorObject layer5 = (EditorObject) obj;
                layer5.getClass();
                float f2;
                // Applies the same 1.5 snap as kind 2, but fills the float slot just after the one
                // kind 2 fills. The second mask word, -134217729, is ~(1 << 27).
                if (Math.abs(this.amount) < 1.5f) {
                    f2 = 0.0f;
                } else {
                    f2 = this.amount;
                }
                return EditorObject.copyWith(layer5, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f,
                        false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null,
                        null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0,
                        null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f,
                        f2, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null,
                        null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f,
                        0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f,
                        0.0f, 0L, 0.0f, null, null, -1, -134217729, -1, 1048575);
            // Any kind other than 0 to 4 lands here. It places amount unsnapped in the slot just
            // after the one kind 3 fills, and its second mask word, -262145, is ~(1 << 18).
            default:
                EditorObject layer6 = (EditorObject) obj;
                layer6.getClass();
                return EditorObject.copyWith(layer6, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f,
                        false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null,
                        null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0,
                        null, 0.0f, this.amount, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L,
                        0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null,
                        null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L,
                        0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -1, -262145, -1,
                        1048575);
        }
    }
}
