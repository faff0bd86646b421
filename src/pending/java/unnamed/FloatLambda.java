/*
 * When invoked, returns its stored float boxed and changed according to kind: kinds 0 and 2 return
 * it unchanged, kind 1 passes it through FontStoreScreenKt.roundValue, and any other kind clamps
 * it.
 */
package unnamed;

import ist.composable.fontstore.ui.FontStoreScreenKt;

public final class FloatLambda implements oo2 {
    public final int kind;
    public final float value;

    public FloatLambda(int kind, float value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                float result = value;
                return result;
            }
            case 1: {
                float result = FontStoreScreenKt.roundValue(value);
                return result;
            }
            case 2: {
                float result = value;
                return result;
            }
            default: {
                // The range is 0 to 1, so 1.7 becomes 1.0, -0.2 becomes 0.0, and 0.4 stays as it
                // is.
                float result = MathUtils.coerceIn(value, 0.0F, 1.0F);
                return result;
            }
        }
    }
}
