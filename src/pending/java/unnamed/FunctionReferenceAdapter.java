/*
 * Packs many unrelated zero-argument actions into one function-reference class, chosen by kind:
 * invoke casts the receiver held by the base class to the type that kind expects and runs its
 * branch. The kinds cover undo and redo stacks, focus event dispatch, stroke handoff, thread-name
 * and main-thread checks, native object creation and committing pending snapshots. Most branches
 * return UnitResult; some return a boolean, a created object or null. A receiver of the wrong type
 * for its kind fails the cast.
 */
package unnamed;

import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import androidx.ink.strokes.InProgressStrokeNative;
import androidx.ink.strokes.StrokeInputBatchNative;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class FunctionReferenceAdapter extends FunctionReferenceBase implements NoArgFunction {

  /**
   * Selects the branch run by invoke; any value not listed falls to the default branch.
   */
  public final int kind;

  // kind 23 references redo(), every other kind undo()
  public FunctionReferenceAdapter(ItemPickerState itemPickerState, int kind) {
    // The reference metadata names the picker's method, with arity and flags both zero.
    super(0, 0, ItemPickerState.class, itemPickerState, kind == 23 ? "redo" : "undo", kind == 23 ? "redo()V" : "undo()V");
    this.kind = kind;
  }

@java.lang.Override
  public final Object invoke() {
    int i = kind;
    UnitResult unit = UnitResult.INSTANCE;
    Object obj = null;
    // Branches that break return obj, which stays null unless set; the others return directly.
    switch (i) {
      case 0:
        View root = (View) receiver;
        // Prepares the view on API 30 and above; on API 29 and above returns a HistoryNode around
        // the content capture session, and null when there is no session or the API is older.
        if (Build.VERSION.SDK_INT >= 30) ViewApi30.prepare(root);
        if (Build.VERSION.SDK_INT >= 29) {
          ContentCaptureSession contentCaptureSession = ViewApi29.getContentCaptureSession(root);
          if (contentCaptureSession != null) {
            obj = new HistoryNode(contentCaptureSession, root, 4);
          }
        }
        break;
      case 1:
        EditorState editorState = (EditorState) this.receiver;
        // Restores the latest history entry as current if there is one; the selection is reset to
        // -1 either way.
        StripDocument strip = (StripDocument) StackOps.popLast(editorState.history);
        if (strip != null) {
          editorState.current.setValue(strip);
        }
        editorState.select(-1);
        editorState.selection.setValue(-1);
        return unit;
      case 2:
        String name = Thread.currentThread().getName();
        // Kinds 2 and 3 return true when the current thread's name starts with the given prefix.
        return StringUtils.startsWith(name, "Firebase Background Thread #", false);
      case 3:
        String name2 = Thread.currentThread().getName();
        return StringUtils.startsWith(name2, "Firebase Blocking Thread #", false);
      case 4:
        // True on any thread other than the main looper's.
        return !Looper.getMainLooper().isCurrentThread();
      case 5:
        return ((Emitter) this.receiver).value();
      case 6:
        SelectionHistory selectionHistory = (SelectionHistory) this.receiver;
        TrackedList items = selectionHistory.items;
        // Undo: an empty stack returns unit with nothing changed; otherwise the change is reversed
        // (added items removed, removed items re-added) and pushed on redoStack for kind 7.
        ItemChange change = (ItemChange) StackOps.popLast(selectionHistory.undoStack);
        if (change == null) return unit;
        selectionHistory.pending = null;
        if (change instanceof ItemsAdded) {
          items.removeAll((Collection) ((ItemsAdded) change).items);
        } else {
          if (!(change instanceof ItemsRemoved)) {
            Logger2.unreachable();
            return null;
          }
          items.addAll(((ItemsRemoved) change).items);
        }
        selectionHistory.redoStack.add(change);
        obj = unit;
        break;
      case 7:
        SelectionHistory selectionHistory2 = (SelectionHistory) this.receiver;
        TrackedList items2 = selectionHistory2.items;
        // Redo mirrors kind 6: reapplies the change and pushes it back on undoStack.
        ItemChange change2 = (ItemChange) StackOps.popLast(selectionHistory2.redoStack);
        if (change2 == null) return unit;
        selectionHistory2.pending = null;
        if (change2 instanceof ItemsAdded) {
          items2.addAll((Collection) ((ItemsAdded) change2).items);
        } else {
          if (!(change2 instanceof ItemsRemoved)) {
            Logger2.unreachable();
            return null;
          }
          items2.removeAll(((ItemsRemoved) change2).items);
        }
        selectionHistory2.undoStack.add(change2);
        obj = unit;
        break;
      case 8:
        // Flushes pending focus events: with no active target every pending event node gets
        // Inactive; with an attached target, ancestors get the target's state or ActiveParent and
        // the rest get Inactive. Both sets are then cleared and scheduled reset.
        EventHandlerSink eventHandlerSink = (EventHandlerSink) this.receiver;
        HashSlotSet targets = eventHandlerSink.targetNodes;
        HashSlotSet eventNodes = eventHandlerSink.eventNodes;
        FocusController focusController = eventHandlerSink.owner;
        FocusTarget activeTarget = focusController.activeTarget();
        FocusStatus inactive = FocusStatus.Inactive;
        if (activeTarget == null) {
          // every event node left in the set becomes inactive; slots are scanned 8 per metadata word
          Object[] elements = eventNodes.elements;
          long[] metadata = eventNodes.metadata;
          // Each metadata word is a group; groups 0 through length minus 2 are visited, so 3 words
          // give groups 0 and 1.
          int lastGroup = metadata.length - 2;
          if (lastGroup >= 0) {
            int group = 0;
            while (true) {
              long slots = metadata[group];
              // A word equal to this pattern is skipped without reading any of its slots.
              if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                // Earlier groups scan 8 slots and the last scans 7: with lastGroup 2, group 2
                // gives ~0 >>> 31 = 1, so 8 - 1.
                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                for (int slot = 0; slot < slotCount; slot++) {
                  // A low byte under 128 marks an occupied slot, whose element sits at group × 8 +
                  // slot.
                  if ((slots & 0xffL) < 128L) {
                    ((EventSink) elements[(group << 3) + slot]).onEvent(inactive);
                  }
                  // Moves the next slot's byte into the low 8 bits.
                  slots >>= 8;
                }
                // Only the last group has fewer than 8 slots, so this ends the scan after it.
                if (slotCount != 8) break;
              }
              if (group == lastGroup) break;
              group++;
            }
          }
        } else if (activeTarget.attached) {
          // Refreshes the target's focus first if it was queued as a target.
          if (targets.contains(activeTarget)) {
            activeTarget.invalidateFocus();
          }
          FocusStatus state = activeTarget.getFocusState();
          if (!activeTarget.node.attached) {
            Checks.fail("visitAncestors called on an unattached node");
          }
          MutableMean node = activeTarget.node;
          TreeNode treeNode = NodeLookup.requireTreeNode(activeTarget);
          int focusDepth = 0;
          // walk up the ancestors and notify the event nodes above the focused target
          while (treeNode != null) {
            // Skips a tree node whose chain carries none of the 0x1400 kinds, so its nodes aren't
            // walked.
            if ((((MutableMean) treeNode.nodes.head).aggregateKindSet & 0x1400) != 0) {
              for (; node != null; node = node.parent) {
                int kindSet = node.kindSet;
                if ((kindSet & 0x1400) != 0) {
                  if ((kindSet & 0x400) != 0) {
                    // Counts nodes with the 0x400 kind met so far; event nodes seen while the
                    // count is at most 1 get the target's own state, deeper ones ActiveParent.
                    focusDepth++;
                  }
                  if (node instanceof EventSink && eventNodes.contains(node)) {
                    if (focusDepth <= 1) {
                      ((EventSink) node).onEvent(state);
                    } else {
                      ((EventSink) node).onEvent(FocusStatus.ActiveParent);
                    }
                    // Removed so the final sweep doesn't also mark it Inactive.
                    eventNodes.remove(node);
                  }
                }
              }
            }
            treeNode = treeNode.getParent();
            if (treeNode != null) {
              ModifierChain chain = treeNode.nodes;
              if (chain != null) {
                // Continues from the tail of the parent's chain; when the parent or its chain is
                // missing, node becomes null and only the tree walk goes on.
                node = (TailNode) chain.tail;
                continue;
              }
            }
            node = null;
          }
          // event nodes not reached from the target become inactive
          Object[] elements = eventNodes.elements;
          long[] metadata = eventNodes.metadata;
          int lastGroup = metadata.length - 2;
          if (lastGroup >= 0) {
            int group = 0;
            while (true) {
              long slots = metadata[group];
              if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                for (int slot = 0; slot < slotCount; slot++) {
                  if ((slots & 0xffL) < 128L) {
                    ((EventSink) elements[(group << 3) + slot]).onEvent(inactive);
                  }
                  slots >>= 8;
                }
                if (slotCount != 8) break;
              }
              if (group == lastGroup) break;
              group++;
            }
          }
        }
        // Resets focus when there is still no active target or the root ended up Inactive.
        if (focusController.activeTarget() == null || focusController.root.getFocusState() == inactive) {
          focusController.resetFocus();
        }
        targets.clear();
        eventNodes.clear();
        // Cleared last so that a new flush can be scheduled.
        eventHandlerSink.scheduled = false;
        return unit;
      case 9:
        return FocusTarget.resolve(((FocusNodeHolder) this.receiver).node);
      case 10:
        return ((StrokeInputBatchNative) this.receiver).create();
      case 11:
        return ((InProgressStrokeNative) this.receiver).create();
      case 12:
        ((InkState) this.receiver).updateStatus(RequestedStatus.INSTANCE);
        return unit;
      case 13:
        // Stroke handoff on the UI thread: drains finished strokes into the batch, then picks an
        // outcome. Busy if any stroke is still starting or drawing, Empty if none finished,
        // Blocked while a pending reference is set, Delayed inside the handoff delay, else Ready
        // with the finished strokes in map order.
        InkState inkState = (InkState) this.receiver;
        InkHost host = inkState.host;
        StrokeQueues queues = inkState.queues;
        StrokeBatch batch = inkState.batch;
        boolean z = false;
        while (!((ConcurrentLinkedQueue) queues.finishedStrokes).isEmpty()) {
          FinishedStroke finishedStroke = (FinishedStroke) ((ConcurrentLinkedQueue) queues.finishedStrokes).poll();
          // Fails with an invalid-state error if the queue empties between the isEmpty check and
          // the poll.
          if (finishedStroke == null) {
            Logger2.invalidState("finishedStrokes should only be polled on the UI thread, so it should not be empty here.");
            return null;
          }
          StrokeId strokeId = finishedStroke.id;
          ThreadChecks.assertUiThread();
          // Only an id still marked as drawing becomes finished; ids that are absent or in another
          // state are left as they are.
          if (((LinkedHashMap) batch.strokesById).get(strokeId) instanceof DrawingEntry) {
            ThreadChecks.assertUiThread();
            ((LinkedHashMap) batch.strokesById).put(strokeId, new FinishedEntry(finishedStroke));
          }
        }
        ThreadChecks.assertUiThread();
        LinkedHashMap linkedHashMap = (LinkedHashMap) batch.strokesById;
        Iterator it = linkedHashMap.values().iterator();
        // decide whether the finished strokes can be handed off now
        while (true) {
          if (!it.hasNext()) {
            if (!z) {
              obj = EmptyOutcome.VALUE;
            } else if (((AtomicReference) ((PendingRef) queues.pending).ref).get() != null) {
              obj = BlockedOutcome.VALUE;
            } else {
              if (host.shouldDelayHandoff()) {
                ThreadChecks.assertUiThread();
                // Divides the clock value by 1,000,000 to compare with the millisecond fields;
                // 2,500,000,000 becomes 2500.
                long nowMillis = ((Number) inkState.clock.invoke()).longValue() / 1000000L;
                ThreadChecks.assertUiThread();
                long lastHandoff = batch.lastHandoffMillis;
                ThreadChecks.assertUiThread();
                // With lastHandoff 1000 and delay 16, a time of 1010 is delayed while 1016
                // proceeds.
                if (nowMillis < lastHandoff + batch.handoffDelayMillis) {
                  obj = DelayedOutcome.INSTANCE;
                  break;
                }
              }
              SnapTarget v = ListUtils2.newList();
              ThreadChecks.assertUiThread();
              for (StrokeEntry entry : (Collection<StrokeEntry>) linkedHashMap.values()) {
                if (entry instanceof FinishedEntry) v.add(((FinishedEntry) entry).stroke);
              }
              SnapTarget ink = ListUtils2.freeze(v);
              ReadyOutcome readyOutcome = new ReadyOutcome(ink);
              ThreadChecks.assertUiThread();
              // Clearing also drops canceled entries, so the next cycle starts from an empty map.
              linkedHashMap.clear();
              obj = readyOutcome;
            }
            break;
          }
          StrokeEntry current = (StrokeEntry) it.next();
          // The first stroke still starting or drawing stops the scan, so nothing is handed off
          // while one is in progress.
          if ((current instanceof StartingEntry) || (current instanceof DrawingEntry)) {
            obj = BusyOutcome.VALUE;
            break;
          }
          // Canceled entries are skipped and don't count as finished.
          if (!(current instanceof CanceledEntry)) {
            if (current instanceof FinishedEntry) {
              z = true;
              continue;
            }
            Logger2.unreachable();
            return null;
          }
        }
        if (!(obj instanceof ReadyOutcome)) {
          // A delayed outcome schedules another attempt; busy, empty and blocked outcomes do
          // nothing further.
          if (obj instanceof DelayedOutcome) inkState.scheduleHandoff();
        } else {
          List finishedStrokes = ((ReadyOutcome) obj).strokes;
          CountDownLatch countDownLatch = inkState.handoffLatch;
          if (countDownLatch != null) {
            // Posts a countdown of the waiting latch to the host, when one is set.
            host.post(new LatchCountDown(countDownLatch, 1));
          }
          ThreadChecks.assertUiThread();
          ThreadChecks.assertUiThread();
          // Long.MIN_VALUE lets the next delay check pass at once, since Long.MIN_VALUE plus the
          // delay is far below any non-negative time.
          batch.lastHandoffMillis = Long.MIN_VALUE;
          ((AtomicBoolean) queues.handedOff).set(true);
          inkState.updateStatus(HandedOffStatus.INSTANCE);
          host.onStrokesFinished(finishedStrokes);
        }
        return unit;
      case 14:
        // Kinds 14 and 15 both emit null on the shared signal.
        Dispatchers2.signal.emit(null);
        return unit;
      case 15:
        Dispatchers2.signal.emit(null);
        return unit;
      case 16:
        NavigatorState navigatorState = (NavigatorState) this.receiver;
        // Passes the undo stack then the redo stack; kind 17 passes them swapped.
        navigatorState.transfer(navigatorState.undoStack, navigatorState.redoStack);
        return unit;
      case 17:
        NavigatorState navigatorState2 = (NavigatorState) this.receiver;
        navigatorState2.transfer(navigatorState2.redoStack, navigatorState2.undoStack);
        return unit;
      case 18:
        NavigatorState navigatorState3 = (NavigatorState) this.receiver;
        navigatorState3.snapshot();
        // Kinds 18 and 19 snapshot first, then clear the bitmap to transparent and refresh.
        navigatorState3.bitmap.eraseColor(0);
        navigatorState3.refresh();
        return unit;
      case 19:
        NavigatorState navigatorState4 = (NavigatorState) this.receiver;
        navigatorState4.snapshot();
        navigatorState4.bitmap.eraseColor(0);
        navigatorState4.refresh();
        return unit;
      case 20:
        return ((StrokeInputBatchNative) this.receiver).create();
      case 21:
        SlideExportViewModel slideExportViewModel = (SlideExportViewModel) this.receiver;
        // Starts the load in the view model's scope; the SlideExportViewModel constructor below
        // sets this kind.
        CoroutineLauncher.launch(EditorScreen.scopeOf(slideExportViewModel), null, new Launcher(slideExportViewModel, null, 3), 3);
        return unit;
      case 22:
        ((ItemPickerState) this.receiver).undo();
        return unit;
      case 23:
        ItemPickerState itemPickerState = (ItemPickerState) this.receiver;
        // Both holders are the redo stack: its last frame is read, then dropped from it. The
        // current snapshot is appended to the undo items and stored, and the frame becomes
        // current; an empty redo stack changes nothing.
        ValueHolder list = itemPickerState.redoStack;
        ValueHolder list2 = itemPickerState.redoStack;
        List<StripDocument> frames = (List) list.getValue();
        StripDocument strip2 = (StripDocument) CollectionUtils.peekLast(frames);
        if (strip2 != null) {
          list2.setValue(CollectionUtils.withoutLast((List) list2.getValue()));
          ArrayList merged = CollectionUtils.concat((Collection) itemPickerState.undoItems(), itemPickerState.currentSnapshot());
          itemPickerState.undoStack.setValue(merged);
          itemPickerState.current.setValue(strip2);
          itemPickerState.onChanged();
        }
        return unit;
      case 24:
        ((ActionHandler2) this.receiver).dismiss();
        return unit;
      case 25:
        ActionHandler2 actionHandler2 = (ActionHandler2) this.receiver;
        ColorProvider2 colorProvider2 = (ColorProvider2) actionHandler2.selection.getValue();
        if (colorProvider2 == null) return unit;
        // Does nothing without a selection; otherwise reports TRUE with an action capturing the
        // selected provider.
        actionHandler2.onResult.invoke(Boolean.TRUE, new CapturingAction(5, colorProvider2));
        return unit;
      case 26:
        ActionHandler2 actionHandler22 = (ActionHandler2) this.receiver;
        StripDocument strip3 = actionHandler22.pendingStrip;
        if (strip3 != null) {
          // Kinds 26 and 27 commit a pending strip if present and always clear it, so a second
          // call commits nothing.
          actionHandler22.history.commit(strip3);
        }
        actionHandler22.pendingStrip = null;
        return unit;
      case 27:
        ActionHandler2 actionHandler23 = (ActionHandler2) this.receiver;
        StripDocument strip4 = actionHandler23.pendingStrip;
        if (strip4 != null) {
          actionHandler23.history.commit(strip4);
        }
        actionHandler23.pendingStrip = null;
        return unit;
      case 28:
        ItemPickerState itemPickerState2 = (ItemPickerState) this.receiver;
        StripDocument strip5 = itemPickerState2.pendingSnapshot;
        if (strip5 != null) {
          // Kind 28 and every unlisted kind commit the pending snapshot once, then clear it.
          itemPickerState2.commit(strip5);
        }
        itemPickerState2.pendingSnapshot = null;
        return unit;
      default:
        ItemPickerState itemPickerState3 = (ItemPickerState) this.receiver;
        StripDocument strip6 = itemPickerState3.pendingSnapshot;
        if (strip6 != null) {
          itemPickerState3.commit(strip6);
        }
        itemPickerState3.pendingSnapshot = null;
        return unit;
    }
    return obj;
  }

  /**
   * Fixes kind 21, whose branch launches the load.
   */
  public FunctionReferenceAdapter(SlideExportViewModel slideExportViewModel) {
    super(0, 0, SlideExportViewModel.class, slideExportViewModel, "load", "load()V");
    kind = 21;
  }

  public FunctionReferenceAdapter(int arity,Object obj,Class fors,String name,String signature,int flags, int kind) {
    // Parameters arrive as arity, receiver, class, name, signature, flags, but the base takes
    // arity, flags, class, receiver, name, signature.
    super(arity,flags,fors,obj,name,signature);
    this.kind = kind;
  }

}
