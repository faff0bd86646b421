/*
 * A no-argument callback whose behavior is picked by kind, with first, second, third and state
 * used as loosely typed slots that each case casts. Kind 0 reports a chosen industry name. Kind 1
 * and the default branch either pass a file to a callback or toggle it in an
 * ArtworkStoreViewModel, depending on whether a set held in state is empty. Kind 2 hands its slots
 * to GridSetupScreens.selectTemplate. Every call returns Unit.INSTANCE.
 */
package unnamed;

import java.io.File;
import java.util.Set;

public final class ActionInvoker implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final BooleanState state;

    /**
     * Fixes kind to 2. state is stored in its own field but is later passed as the second argument
     * to selectTemplate.
     */
    public ActionInvoker(FontItem first, MutableState2 state, MutableState2 second, MutableState2 third) {
        this.kind = 2;
        this.first = first;
        this.state = state;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                EventSink sink = (EventSink) this.first;
                String name = ((BrandKitIndustry) this.second).name;
                sink.emit(new IndustryEvent(name, 5));
                // Only the exact name "Other" sets state to true and skips third. Any other name,
                // for example "Retail", emits the event and then invokes third.
                if (name.equals("Other")) {
                    ((MutableState2) this.state).setValue(true);
                    return unit;
                }
                ((Function0) this.third).invoke();
                return unit;
            case 1:
                File file = (File) this.second;
                // With an empty set, the file goes to the third callback; with a non-empty set,
                // the file is toggled through toggleSelection instead.
                if (((Set) this.state.getValue()).isEmpty()) {
                    ((Function1) this.third).invoke(file);
                    return unit;
                }
                ((ArtworkStoreViewModel) this.first).toggleSelection(file);
                return unit;
            case 2:
                GridSetupScreens.selectTemplate((FontItem) this.first, (MutableState2) this.state, (MutableState2) this.second, (MutableState2) this.third);
                return unit;
            default:
                // Same rule as kind 1, except the file comes from a FileHolder and a non-empty set
                // calls toggleDeleted.
                File file2 = ((FileHolder) this.second).file;
                if (((Set) this.state.getValue()).isEmpty()) {
                    ((Function1) this.third).invoke(file2);
                    return unit;
                }
                ((ArtworkStoreViewModel) this.first).toggleDeleted(file2);
                return unit;
        }
    }

    /**
     * obj2 goes to second and function goes to third. kind must match the types its case casts to,
     * or invoke fails with ClassCastException.
     */
    public ActionInvoker(Object obj, Object obj2, FunctionBase function, BooleanState booleanState, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = function;
        this.state = booleanState;
    }
}
