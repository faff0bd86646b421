/*
 * Four-argument lambda whose kind picks one of three behaviours. Kind 0 draws a full-width text
 * item for the string at the given index, with a StateAction bound to the state. Kind 1 passes all
 * four arguments to another QuadFunction and then runs a callback. Any other kind draws a
 * full-width row of tool entries for the index range stored at the given position, with separators
 * between groups.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListItemContent implements QuadFunction {
    public final int kind;
    public final Object source;
    public final Object secondary;

    public ListItemContent(Object obj, Object obj2, int i) {
        this.kind = i;
        this.source = obj;
        this.secondary = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.kind;
        la4 modifier = la4.a;
        mf7 unit = mf7.a;
        Object obj5 = this.secondary;
        Object obj6 = this.source;
        switch (i) {
            case 0: {
                ArrayList arrayList = (ArrayList) obj6;
                ue4 state = (ue4) obj5;
                int intValue = (Integer) obj2;
                b11 composer = (b11) obj3;
                ((Integer) obj4).getClass();
                ((it4) obj).getClass();
                // The getClass calls above throw NullPointerException if the first or fourth
                // argument is null. Apart from that, their values are not used.
                String str = (String) iu0.D0(intValue, arrayList);
                oa4 fillWidth = ColorModifiers.fillWidth(modifier, 1.0f);
                aq2 composerImpl = (aq2) composer;
                // The action is rebuilt when composerImpl.f(state) returns true or the slot from P
                // holds ComposerSentinels.empty, and it is then stored with l0. Otherwise the
                // object from the slot is passed on, so repeated calls with the same state reuse
                // it.
                boolean changed = composerImpl.f(state);
                Object remembered = composerImpl.P();
                if (changed || remembered == ComposerSentinels.empty) {
                    remembered = new StateAction(state, 13);
                    composerImpl.l0(remembered);
                }
                an5.c(str, null, fillWidth, (qo2) remembered, TextDefaults.content, composerImpl, 432);
                return unit;
            }
            case 1: {
                QuadFunction quadFunction = (QuadFunction) obj6;
                oo2 callback = (oo2) obj5;
                ItemRef item = (ItemRef) obj;
                String str = (String) obj2;
                Integer first = (Integer) obj3;
                Integer second = (Integer) obj4;
                // The inner call runs before the callback, so the callback runs after whatever the
                // inner function did. An exception from the inner call skips the callback.
                quadFunction.invoke(item, str, first, second);
                callback.invoke();
                return unit;
            }
            default: {
                ArrayList arrayList2 = (ArrayList) obj6;
                List arrayList3 = (ArrayList) obj5;
                int intValue = (Integer) obj2;
                b11 composer = (b11) obj3;
                ((Integer) obj4).getClass();
                ((it4) obj).getClass();
                oa4 fillWidth = ColorModifiers.fillWidth(modifier, 1.0f);
                i26 rowPolicy = RowMeasure.measure(Arrangements.itemRow, Alignments.centerVertically, composer, 54);
                aq2 composerImpl = (aq2) composer;
                int hashCode = Long.hashCode(composerImpl.T);
                qz4 locals = composerImpl.l();
                oa4 materialize = Materializer.materialize(composer, fillWidth);
                ComposeRoot.instance.getClass();
                NodeFactory composeNode = ComposeKeys.constructor;
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.k(composeNode);
                } else {
                    composerImpl.o0();
                }
                LineFactory.set(composer, ComposeKeys.setter, rowPolicy);
                LineFactory.set(composer, ComposeKeys.density, locals);
                LineFactory.setBoxed(composer, hashCode, ComposeKeys.hash);
                LineFactory.init(composer, ComposeKeys.updater);
                LineFactory.set(composer, ComposeKeys.modifier, materialize);
                composerImpl.b0(-885901375);
                // The entry at the index holds an inclusive range a to b of positions in the tool
                // list. When a is greater than b, no entry is drawn but the group and the row are
                // still closed.
                jd3 range = (ld3) arrayList2.get(intValue);
                int i2 = range.a;
                int i3 = range.b;
                if (i2 <= i3) {
                    ToolSection toolSection = null;
                    while (true) {
                        // A separator is drawn before an entry only when the previous entry in
                        // this range has a null groupKey, and never before the first entry. For
                        // range 3 to 5, where entry 3 has no key and entry 4 has one, a separator
                        // comes before 4 but not before 5.
                        if (toolSection != null && toolSection.groupKey == null) {
                            composerImpl.b0(-885897823);
                            ToolItems.separator(composer, 0);
                        } else {
                            composerImpl.b0(-1709520208);
                        }
                        // Closes the b0 group opened just above, once per entry.
                        composerImpl.p(false);
                        ToolItems.entry((ToolSection) arrayList3.get(i2), composer, 0);
                        toolSection = (ToolSection) arrayList3.get(i2);
                        if (i2 == i3) {
                            break;
                        }
                        i2++;
                    }
                }
                // Closes the group opened before the range is read; the following p(true) then
                // ends the row node.
                composerImpl.p(false);
                composerImpl.p(true);
                return unit;
            }
        }
    }
}
