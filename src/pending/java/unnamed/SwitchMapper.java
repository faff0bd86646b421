package unnamed;

import com.google.android.gms.appset.AppSetIdInfo;
import com.inmobi.media.Ej;
import com.inmobi.media.U7;
import com.inmobi.media.V1;

public final class SwitchMapper implements Function1 {
    public final int selector;

    /**
     * The renderer argument is not kept; this constructor only fixes the selector.
     */
    public SwitchMapper(TypeRenderer renderer) {
        this.selector = 8;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                ContextProvider provider0 = (ContextProvider) obj;
                provider0.getClass();
                // The trailing int masks tell copyWith which arguments replace fields; cases 0 and
                // 2 pass only defaults and differ solely in those masks.
                return ContextProvider.copyWith(provider0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0, 0, 0, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0, false, 0, 0.0f, null, 0, 0, 0, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0, 0.0f, null, null, -1, -8388609, -1, 1048575);
            case 1:
                ContextProvider provider1 = (ContextProvider) obj;
                provider1.getClass();
                // Case 1 additionally passes a copy of the provider's own shadow made by
                // Shadow.copyShadow.
                return ContextProvider.copyWith(provider1, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, Shadow.copyShadow(provider1.shadow, false, 0L, 0.0f, 0.0f, 0.0f, 0.0f, 62), null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0, 0, 0, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0, false, 0, 0.0f, null, 0, 0, 0, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0, 0.0f, null, null, -268435457, -1, -1, 1048575);
            case 2:
                ContextProvider provider2 = (ContextProvider) obj;
                provider2.getClass();
                return ContextProvider.copyWith(provider2, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0, 0, 0, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0, false, 0, 0.0f, null, 0, 0, 0, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0, 0.0f, null, null, -1, -134217729, -1, 1048575);
            case 3:
                ((Listener) obj).getClass();
                return Unit.a;
            case 4:
                ValueReader reader = (ValueReader) obj;
                reader.getClass();
                // Case 4 advances the reader by one step and returns what step gives back.
                return reader.step();
            case 5:
                FrameState frameState = (FrameState) obj;
                // Keeps f from before dispatch so that a change made by the dispatcher can be
                // detected.
                long before = frameState.f;
                ((Dispatcher) TransitionUtils.b.getValue()).d(frameState, TransitionUtils.a, frameState.g);
                long after = frameState.f;
                if (before != after) {
                    FrameTimer timer = frameState.n;
                    if (timer != null) {
                        // If the timer's a lies beyond the new f, z() is called. Otherwise g takes
                        // the new f and, when b is null, h becomes round((1 − e.a(0)) × f); e.a(0)
                        // = 0.25 and f = 1000 give h = 750.
                        if (timer.a > after) {
                            frameState.z();
                        } else {
                            timer.g = after;
                            if (timer.b == null) {
                                timer.h = Preconditions3.roundToLong((1.0d - timer.e.a(0)) * ((double) frameState.f));
                            }
                        }
                    } else if (after != 0) {
                        frameState.F();
                    }
                }
                return Unit.a;
            case 6:
                ((Function0) obj).invoke();
                return Unit.a;
            case 7:
                ValueReader reader2 = (ValueReader) obj;
                reader2.getClass();
                ResultState result = new ResultState();
                // Reads column 0 of every row until step returns false. The cast keeps the low 32
                // bits of each long.
                while (reader2.step()) {
                    result.add((int) reader2.getLong(0));
                }
                return ComposeUtils3.requireActive(result);
            case 8:
                TypeProjection projection = (TypeProjection) obj;
                projection.getClass();
                Variance variance = projection.a;
                String text;
                // A null variance stands for a star projection, rendered as "*".
                if (variance == null) {
                    text = "*";
                } else {
                    KType type = projection.b;
                    TypeRenderer renderer = type instanceof TypeRenderer ? (TypeRenderer) type : null;
                    if (renderer != null) {
                        // TypeRenderer types render through e(true); other types use
                        // String.valueOf, which gives "null" for a null type.
                        text = renderer.e(true);
                    } else {
                        text = String.valueOf(type);
                    }
                    // Ordinal 0 leaves the type text bare, 1 prefixes "in " and 2 prefixes "out ",
                    // so ordinal 2 with "Int" yields "out Int". Other ordinals call Logger2.e and
                    // return null.
                    int ordinal = variance.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                text = "out ".concat(text);
                            } else {
                                Logger2.e();
                                text = null;
                            }
                        } else {
                            text = "in ".concat(text);
                        }
                    }
                }
                return text;
            case 9:
                // Cases 9 and 12 hand the value to external mappers and return their result.
                return U7.a((Ej) obj);
            case 10:
                Session3 session = (Session3) obj;
                session.getClass();
                return session.a;
            case 11:
                Painter painter = (Painter) obj;
                return Unit.a;
            case 12:
                return V1.a((AppSetIdInfo) obj);
            case 13:
                return new VectorValue((Float) obj);
            case 14:
                return new VectorValue((Integer) obj);
            case 15:
                // The cast truncates toward zero, so 2.9 becomes 2 and −2.9 becomes −2.
                return Integer.valueOf((int) ((VectorValue) obj).a);
            case 16:
                // Cases 16 and 17 move the same number between Dp and VectorValue in either
                // direction.
                return new VectorValue(((Dp) obj).a);
            case 17:
                return new Dp(((VectorValue) obj).a);
            case 18:
                // Unpacks two floats stored as the high and low 32 bits
                PackedVector packed = (PackedVector) obj;
                return new VectorPair( Float.intBitsToFloat((int) (packed.a >> 32)), Float.intBitsToFloat((int) (packed.a & 4294967295L)));
            case 19:
                VectorPair pair = (VectorPair) obj;
                // Raw float bits are packed, so unpacking with case 18 restores both floats
                // exactly. The low half is masked so a negative bit pattern cannot spill into the
                // high half.
                return new PackedVector( ((long) Float.floatToRawIntBits(pair.a) << 32) | (Float.floatToRawIntBits(pair.b) & 4294967295L));
            case 20:
                PackedSize size = (PackedSize) obj;
                // Cases 20 to 23 repeat the case 18 and 19 packing for PackedSize and
                // PackedOffset.
                return new VectorPair( Float.intBitsToFloat((int) (size.a >> 32)), Float.intBitsToFloat((int) (size.a & 4294967295L)));
            case 21:
                VectorPair pair2 = (VectorPair) obj;
                return new PackedSize( ((long) Float.floatToRawIntBits(pair2.a) << 32) | (Float.floatToRawIntBits(pair2.b) & 4294967295L));
            case 22:
                PackedOffset offset = (PackedOffset) obj;
                return new VectorPair( Float.intBitsToFloat((int) (offset.a >> 32)), Float.intBitsToFloat((int) (offset.a & 4294967295L)));
            case 23:
                VectorPair pair3 = (VectorPair) obj;
                return new PackedOffset( ((long) Float.floatToRawIntBits(pair3.a) << 32) | (Float.floatToRawIntBits(pair3.b) & 4294967295L));
            case 24:
                PackedPoint point = (PackedPoint) obj;
                // The int casts keep each half's sign, so a stored −5 comes back as −5.
                return new VectorPair((int) (point.a >> 32), (int) (point.a & 4294967295L));
            case 25:
                VectorPair pair4 = (VectorPair) obj;
                // Math.round rounds halves upward, so (1.5, −2.5) packs as (2, −2). The mask stops
                // a negative y from overwriting x.
                return new PackedPoint( (((long) Math.round(pair4.a)) << 32) | (((long) Math.round(pair4.b)) & 4294967295L));
            case 26:
                FileSize fileSize = (FileSize) obj;
                return new VectorPair((int) (fileSize.a >> 32), (int) (fileSize.a & 4294967295L));
            case 27:
                // Negative components are clamped to zero
                VectorPair pair5 = (VectorPair) obj;
                // For example, (−3.4, 5.6) becomes (0, 6).
                int round = Math.round(pair5.a);
                if (round < 0) {
                    round = 0;
                }
                int round2 = Math.round(pair5.b);
                if (round2 < 0) {
                    round2 = 0;
                }
                return new FileSize( ((long) round << 32) | (((long) round2) & 4294967295L));
            case 28:
                CropRect crop = (CropRect) obj;
                // Cases 28 and 29 copy the four edge values across in the same order.
                return new FloatRect(crop.a, crop.b, crop.c, crop.d);
            default:
                FloatRect rect = (FloatRect) obj;
                return new CropRect(rect.a, rect.b, rect.c, rect.d);
        }
    }

    public SwitchMapper(int i) {
        this.selector = i;
    }
}
