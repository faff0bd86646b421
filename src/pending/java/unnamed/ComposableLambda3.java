/*
 * Packs the arguments of one of four composable calls into a two-argument function and replays
 * that call when invoked with a Composer and an Integer. Each constructor picks the target by
 * setting selector and stores its arguments in shared fields, where first and second hold values
 * of a different type for each target. invoke switches on selector and casts those fields back.
 * selector is final and only the matching constructor fills the fields, so each cast matches the
 * type that was stored.
 */
package unnamed;

import java.util.List;

public final class ComposableLambda3 implements SuspendFunction2 {
    /**
     * Holds a Function2, a CardIcon or a FillType depending on the constructor, and is only read
     * back under the same selector.
     */
    public final Object first;
    public final Function0 handler;
    public final boolean flag;
    /**
     * 0 calls toolItem, 1 labeledChip, 2 OptionCard and 3 GradientSwatch; invoke sends any value
     * other than 0 to 2 to GradientSwatch.
     */
    public final int selector;
    public final Object second;
    public final String text;
    public final int changed;

    public ComposableLambda3(CardIcon cardIcon, String str, String str2, boolean z, Function0 function0, int i) {
        this.selector = 2;
        this.first = cardIcon;
        this.text = str;
        this.second = str2;
        this.flag = z;
        this.handler = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Example: the List constructor sets selector 3, so the default branch casts second back
        // to List and first to FillType.
        switch (this.selector) {
            case 0:
                int i = this.changed;
                Function2 function2 = (Function2) this.first;
                ((Integer) obj2).getClass();
                // The stored changed value is ORed with 1 before interleaveBits, so that input
                // always has its lowest bit set; for example 6 becomes 7.
                CanvasSizeUi.toolItem(this.text, (String) this.second, this.flag, function2, this.handler, (Composer) obj, ComposeUtilKt.interleaveBits(i | 1));
                return Unit.INSTANCE;
            case 1:
                int i2 = this.changed;
                Modifier4 modifier4 = (Modifier4) this.second;
                Function2 function22 = (Function2) this.first;
                ((Integer) obj2).getClass();
                ExportUiKt.labeledChip(this.text, this.handler, modifier4, this.flag, function22, (Composer) obj, ComposeUtilKt.interleaveBits(i2 | 1));
                return Unit.INSTANCE;
            case 2:
                int i3 = this.changed;
                ((Integer) obj2).getClass();
                GridSetupScreens.OptionCard((CardIcon) this.first, this.text, (String) this.second, this.flag, this.handler, (Composer) obj, ComposeUtilKt.interleaveBits(i3 | 1));
                return Unit.INSTANCE;
            default:
                int i4 = this.changed;
                List list = (List) this.second;
                Object obj3 = this.first;
                ((Integer) obj2).getClass();
                BackgroundUiKt.GradientSwatch(list, this.text, this.flag, (FillType) obj3, this.handler, (Composer) obj, ComposeUtilKt.interleaveBits(i4 | 1));
                return Unit.INSTANCE;
        }
    }

    public ComposableLambda3(String str, String str2, boolean z, Function2 function2, Function0 function0, int i) {
        this.selector = 0;
        this.text = str;
        this.second = str2;
        this.flag = z;
        this.first = function2;
        this.handler = function0;
        this.changed = i;
    }

    public ComposableLambda3(List list, String str, boolean z, FillType fillType, Function0 function0, int i) {
        this.selector = 3;
        this.second = list;
        this.text = str;
        this.flag = z;
        this.first = fillType;
        this.handler = function0;
        this.changed = i;
    }

    public ComposableLambda3(String str, Function0 function0, Modifier4 modifier4, boolean z, Function2 function2, int i) {
        this.selector = 1;
        this.changed = i;
        this.text = str;
        this.handler = function0;
        this.second = modifier4;
        this.flag = z;
        this.first = function2;
    }
}
