/*
 * Carries the arguments of one of two composable calls in generic slots and replays them when
 * invoked with a composer. The brand-kit constructor always sets caseIndex to 2, while the picker
 * constructor takes caseIndex from its caller. invoke casts each slot back to the type its branch
 * expects. What a slot means depends on which constructor filled it: third holds a FontListState
 * for brand kit but a Function1 for the picker, and seventh holds a ThreeArgFunction or a
 * Function0.
 */
package unnamed;

import java.io.File;

/**
 * Composable content that, depending on {@code caseIndex}, renders the single select bar or the
 * brand kit content.
 */
public final class DispatchFunction2 implements SuspendFunction2 {
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Object fifth;
    public final Object sixth;
    public final Function0 onThird;
    public final FunctionBase seventh;
    public final Object third;
    public final Object eighth;
    public final Object ninth;
    public final Function0 onFourth;

    public DispatchFunction2(BrandKitContext brandKitContext, BrandKitRepository brandKitRepository, Function0 onFirst, Function0 onSecond, File file, FlowCollectable flow, Function0 onThird, ThreeArgFunction callback, FontListState fontListState, ComposeValue value, ComposableLambda2 content, Function0 onFourth, int changed) {
        this.caseIndex = 2;
        this.first = brandKitContext;
        this.second = brandKitRepository;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.fifth = file;
        this.sixth = flow;
        this.onThird = onThird;
        this.seventh = callback;
        this.third = fontListState;
        this.eighth = value;
        this.ninth = content;
        this.onFourth = onFourth;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // caseIndex must match the constructor that filled the slots. For example, a picker
        // instance built with caseIndex 2 reaches the default branch and fails when casting
        // ItemPickerState to BrandKitContext.
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                // For the picker, slots are read in constructor order: fifth, sixth and seventh
                // are the three trailing Function0 callbacks, and eighth and ninth are the two
                // states.
                ToolMenuComponents.SingleSelectBar((ItemPickerState) first, (AndroidFontLoader) second, onFirst, (Function1) third, onSecond, onThird, onFourth, (Function0) fifth, (Function0) sixth, (Function0) seventh, (IntState) eighth, (MutableState) ninth, composer, ComposeUtilKt.interleaveBits(1));
                return Unit.INSTANCE;
            }
            // Cases 0 and 1 make the same call, so either index renders the same bar.
            case 1: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                ToolMenuComponents.SingleSelectBar((ItemPickerState) first, (AndroidFontLoader) second, onFirst, (Function1) third, onSecond, onThird, onFourth, (Function0) fifth, (Function0) sixth, (Function0) seventh, (IntState) eighth, (MutableState) ninth, composer, ComposeUtilKt.interleaveBits(1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                // Brand-kit slots go back in the order of the first constructor's parameters, so
                // fifth is the File, third the FontListState and eighth the ComposeValue.
                BrandKitComposablesKt.brandKitContent((BrandKitContext) first, (BrandKitRepository) second, onFirst, onSecond, (File) fifth, (FlowCollectable) sixth, onThird, (ThreeArgFunction) seventh, (FontListState) third, (ComposeValue) eighth, (ComposableLambda2) ninth, onFourth, composer, ComposeUtilKt.interleaveBits(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Any caseIndex other than 0 or 1 sends this instance to the brand-kit branch, which needs the
     * other constructor's slot types.
     */
    public DispatchFunction2(ItemPickerState pickerState, AndroidFontLoader fontLoader, Function0 onFirst, Function1 onSelect, Function0 onSecond, Function0 onThird, Function0 onFourth, Function0 fifth, Function0 sixth, Function0 seventh, IntState intState, MutableState mutableState, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = pickerState;
        this.second = fontLoader;
        this.onFirst = onFirst;
        this.third = onSelect;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = intState;
        this.ninth = mutableState;
    }
}
