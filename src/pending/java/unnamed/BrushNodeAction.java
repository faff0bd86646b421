/*
 * Runs one of two actions chosen by mode. Mode 0 walks brush behavior nodes through their inputs,
 * gathers their native pointers in dependency order, and has BrushBehaviorNative build a named
 * behavior from them. Any other mode finds the first ActionItem whose id equals the name and
 * invokes its onClick callback. Nothing happens when no item matches or the callback is null.
 */
package unnamed;

import androidx.ink.brush.BrushBehaviorNative;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BrushNodeAction implements oo2 {
    public final int mode;
    public final String name;
    public final List items;

    public BrushNodeAction(int mode, List items, String name) {
        this.mode = mode;
        this.items = items;
        this.name = name;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        mf7 unit = mf7.a;
        String name = this.name;
        List items = this.items;
        switch (mode) {
            case 0:
                BrushNodeSupport.shared.getClass();
                // Orders the nodes so that every node comes after its inputs.
                DequeList ordered = new DequeList();
                DequeList pending = new DequeList((Collection) items);
                // Trace: items [C] with C.inputs [A, B] gives ordered [C], then [B, C], then [A,
                // B, C]. A node reached through several consumers is added once per path, and the
                // loop ends only if the inputs form no cycle.
                while (pending.isEmpty() == false) {
                    BehaviorNode node = (BehaviorNode) pending.removeLast();
                    ordered.addFirst(node);
                    pending.addAll((Collection) node.inputs);
                }
                BrushBehaviorNative brushBehaviorNative = BrushBehaviorNative.a;
                ArrayList pointers = new ArrayList(ListUtils.sizeOrDefault(ordered, 10));
                for (Object orderedNode : ordered) {
                    long pointer = ((BehaviorNode) orderedNode).getNativePointer();
                    pointers.add(Long.valueOf(pointer));
                }
                // The pointer array follows the same order, so each input's pointer precedes the
                // pointers of the nodes that use it.
                return brushBehaviorNative.createFromOrderedNodes(CollectionUtils.toLongArray(pointers), name);
            case 1:
                // Mode 1 and every other mode behave the same way. Only the first matching item is
                // used, and unit is returned whether or not a callback ran.
                Iterator entries = items.iterator();
                ActionItem match = null;
                while (entries.hasNext()) {
                    Object candidate = entries.next();
                    if (Intrinsics.areEqual(((ActionItem) candidate).id, name)) {
                        match = (ActionItem) candidate;
                        break;
                    }
                }
                if (match != null) {
                    oo2 action = match.onClick;
                    if (action != null) {
                        action.invoke();
                    }
                }
                return unit;
            default:
                Iterator iterator = items.iterator();
                ActionItem found = null;
                while (iterator.hasNext()) {
                    Object entry = iterator.next();
                    if (Intrinsics.areEqual(((ActionItem) entry).id, name)) {
                        found = (ActionItem) entry;
                        break;
                    }
                }
                if (found != null) {
                    oo2 callback = found.onClick;
                    if (callback != null) {
                        callback.invoke();
                    }
                }
                return unit;
        }
    }
}
