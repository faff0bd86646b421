/*
 * Chooses, by a fixed case index, one of thirty small one-argument functions. Indices above 28 and
 * negative ones all fall to the last. Cases 0 to 24 cast the argument and then do one of these:
 * return Unit or a field, set flags, delegate to a StoreFontsScreenKt key or span helper, call
 * Ta.a, or test dark mode. Cases 25 onward read an EditorController's cursor and return an
 * OffsetPair giving its distance to a neighbouring index, or null when there is none. The argument
 * type must match the case, or the cast throws ClassCastException. Each getClass() call only makes
 * a null argument throw NullPointerException.
 */
package unnamed;

import android.content.res.Resources;

import com.inmobi.media.Qa;
import com.inmobi.media.Ta;

import ist.composable.fontstore.data.model.Category;
import ist.composable.fontstore.data.model.Font;
import ist.composable.fontstore.data.model.Language;
import ist.composable.fontstore.ui.StoreFontsScreenKt;

public final class FontStoreMapper implements Function1 {
    public final int caseIndex;

    public FontStoreMapper(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object arg) {
        OffsetPair offsetPair;
        boolean one = true;
        Unit unit = Unit.a;
        // Cases 0, 18 and 22 only cast the argument and return Unit. Any index not listed takes
        // the default EditorController branch.
        switch (caseIndex) {
            case 0:
                Painter painter = (Painter) arg;
                return unit;
            case 1:
                Holder holder = (Holder) arg;
                holder.getClass();
                return holder.b;
            case 2:
                ValueHolder valueHolder = (ValueHolder) arg;
                valueHolder.getClass();
                return valueHolder.a;
            case 3:
                FlagHolder flags = (FlagHolder) arg;
                flags.getClass();
                // Sets flags c and f to true on the holder itself and returns Unit, not the
                // holder.
                flags.c = true;
                flags.f = true;
                return unit;
            case 4:
                return StoreFontsScreenKt.storeHomeFullSpan((SpanScope) arg);
            case 5:
                return StoreFontsScreenKt.categoryKey((Category) arg);
            case 6:
                return StoreFontsScreenKt.ignoreLanguage((Language) arg);
            case 7:
                return StoreFontsScreenKt.ignoreCategory((Category) arg);
            case 8:
                return StoreFontsScreenKt.languageKey((Language) arg);
            case 9:
                return StoreFontsScreenKt.fontKey((Font) arg);
            case 10:
                return StoreFontsScreenKt.fontListFullSpan((SpanScope) arg);
            case 11:
                return StoreFontsScreenKt.pagingFullSpan((SpanScope) arg);
            case 12:
                ListItemHolder item = (ListItemHolder) arg;
                item.getClass();
                return item.getId();
            case 13:
                ((SpanScope) arg).getClass();
                // Cases 13 and 14 are identical: after the null check they wrap EditorScreen.g of
                // TextUnitDefaults.b in a new TextUnitValue.
                long span = EditorScreen.g(TextUnitDefaults.b);
                return new TextUnitValue(span);
            case 14:
                ((SpanScope) arg).getClass();
                span = EditorScreen.g(TextUnitDefaults.b);
                return new TextUnitValue(span);
            case 15:
                LineBox lineBox = (LineBox) arg;
                lineBox.getClass();
                return lineBox.h();
            case 16:
                lineBox = (LineBox) arg;
                lineBox.getClass();
                return lineBox.e();
            case 17:
                Listener listener = (Listener) arg;
                Property[] properties = StateProperties.a;
                Source key = StateKeys.m;
                Property property = StateProperties.a[5];
                Boolean flag = true;
                listener.f(key, flag);
                return unit;
            case 18:
                AnimationHost host = (AnimationHost) arg;
                return unit;
            case 19:
                Offset runtimeStatsResult = (Offset) arg;
                return runtimeStatsResult;
            case 20:
                Resources resources = (Resources) arg;
                resources.getClass();
                // Masks uiMode with 0x30 and compares the result to 32, the Configuration
                // night-yes value. For example, uiMode 0x21 masks to 0x20 = 32 and gives TRUE,
                // while 0x11 masks to 0x10 and gives FALSE.
                return (resources.getConfiguration().uiMode & 0x30) == 32 ? one : false;
            case 21:
                return Ta.a((Qa) arg);
            case 22:
                Painter entry = (Painter) arg;
                return unit;
            case 23:
                ((Float) arg).getClass();
                return unit;
            case 24:
                // Returns the same Integer unchanged; intValue() throws on a null argument.
                Integer immediateRetryCount5 = (Integer) arg;
                immediateRetryCount5.intValue();
                return immediateRetryCount5;
            case 25:
                EditorController controller = (EditorController) arg;
                String text = controller.g.b;
                long selection = controller.f;
                int rangeFlag = TextRange.c;
                // The low 32 bits of controller.f are used as the cursor offset i into the text
                // g.b.
                int i = (int) (selection & 0xffffffffL);
                int i2;
                if (i > 0) {
                    // For a cursor past 0, the earlier index comes from EmojiCompat.b at i - 1
                    // when an instance exists and the result is non-negative. Otherwise it comes
                    // from stepping back one code point. For example, i = 5 with a surrogate pair
                    // at 3..4 gives i2 = 3.
                    EmojiCompat emoji = HighlightsIconCache.m();
                    if (emoji == null) {
                        if (i > 0) {
                            i2 = Character.offsetByCodePoints(text, i, -1);
                        } else {
                            i2 = -1;
                        }
                    } else {
                        i2 = emoji.b(text, i - 1);
                        if (i2 < 0) {
                            if (i > 0) {
                                i2 = Character.offsetByCodePoints(text, i, -1);
                            } else {
                                i2 = -1;
                            }
                        }
                    }
                } else {
                    i2 = -1;
                }
                // A found index becomes OffsetPair(i - i2, 0), e.g. 5 - 3 = 2. A cursor at 0
                // yields null.
                if (i2 != -1) {
                    int i1 = (int) (controller.f & 0xffffffffL) - i2;
                    offsetPair = new OffsetPair(i1, 0);
                } else {
                    offsetPair = null;
                }
                return offsetPair;
            case 26:
                controller = (EditorController) arg;
                text = controller.g.b;
                selection = controller.f;
                rangeFlag = TextRange.c;
                // HighlightsIconCache.k returns an index for the cursor, or -1 for none. The
                // distance goes in the second slot, e.g. index 9 with cursor 7 gives OffsetPair(0,
                // 2).
                i2 = HighlightsIconCache.k((int) (selection & 0xffffffffL), text);
                offsetPair = null;
                if (i2 != -1) {
                    i = (int) (controller.f & 0xffffffffL);
                    int i1 = i2 - i;
                    offsetPair = new OffsetPair(0, i1);
                }
                return offsetPair;
            case 27:
                controller = (EditorController) arg;
                // A null from e() yields null. Otherwise the cursor minus the index goes in the
                // first slot, e.g. cursor 10 and index 4 give OffsetPair(6, 0).
                Number candidate = controller.e();
                offsetPair = null;
                if (candidate != null) {
                    int index = candidate.intValue();
                    selection = controller.f;
                    int innerFlag = TextRange.c;
                    int i1 = (int) (selection & 0xffffffffL) - index;
                    offsetPair = new OffsetPair(i1, 0);
                }
                return offsetPair;
            case 28:
                controller = (EditorController) arg;
                // Mirrors case 27 using d(), but the index minus the cursor goes in the second
                // slot, e.g. index 12 and cursor 7 give OffsetPair(0, 5).
                Number candidate2 = controller.d();
                offsetPair = null;
                if (candidate2 != null) {
                    int index = candidate2.intValue();
                    selection = controller.f;
                    int innerFlag = TextRange.c;
                    int i1 = index - (int) (selection & 0xffffffffL);
                    offsetPair = new OffsetPair(0, i1);
                }
                return offsetPair;
            default:
                controller = (EditorController) arg;
                // Same shape as case 27 but using c(); reached by index 29 and by any other
                // unlisted index.
                Number candidate3 = controller.c();
                offsetPair = null;
                if (candidate3 != null) {
                    int index = candidate3.intValue();
                    selection = controller.f;
                    int innerFlag = TextRange.c;
                    int i1 = (int) (selection & 0xffffffffL) - index;
                    offsetPair = new OffsetPair(i1, 0);
                }
                return offsetPair;
        }
    }
}
