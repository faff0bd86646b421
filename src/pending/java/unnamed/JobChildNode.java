/*
 * Base node for a handler attached to a job that can detach itself. dispose loops on the job's
 * state. If the state is this node alone, it swaps in the shared empty state. If the state is
 * another lone node, it stops. If the state exposes a non-null handler list, it unlinks this node
 * by marking its next link removed with a compare-and-swap. getJob throws when job was never set,
 * so job must be assigned before dispose, getParent or toString.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class JobChildNode extends LinkedListNode implements Disposable2, ResultSource {
   public JobHandle job;

   public final boolean hasResult() {
      return true;
   }

   /**
    * A lone node carries no handler list of its own, so getResult is always null here.
    */
   public final HandlerList getResult() {
      return null;
   }

   // Detaches this node either from the job's state or from the handler list holding it
   public final void dispose() {
      JobHandle job = this.getJob();

      while (true) {
         Object state = job.getState();
         if (!(state instanceof JobChildNode)) {
            if (state instanceof ResultSource && ((ResultSource)state).getResult() != null) {
               while (true) {
                  Object next = this.getNext();
                  // A Notifier as next means this node's link was already swapped out, so it is
                  // already being removed.
                  if (next instanceof Notifier) {
                     return;
                  }

                  if (next == this) {
                     return;
                  }

                  next.getClass();
                  LinkedListNode nextNode = (LinkedListNode)next;
                  Unsafe unsafe = UnsafeAccess.unsafe;
                  long removedOffset = LinkedListNode.removedRefOffset;
                  // Reuses the Notifier cached in the successor's removed slot, creating and
                  // storing one if the slot is empty.
                  Notifier removed = (Notifier)unsafe.getObjectVolatile(nextNode, removedOffset);
                  if (removed == null) {
                     removed = new Notifier(nextNode);
                     unsafe.putObjectVolatile(nextNode, removedOffset, removed);
                  }

                  Unsafe casUnsafe;
                  long nextOffset;
                  do {
                     casUnsafe = UnsafeAccess.unsafe;
                     nextOffset = LinkedListNode.nextOffset;
                     // Swapping next for the Notifier marks this node removed, and finishRemoval
                     // on the successor completes the unlink. If next changed while swapping, the
                     // outer loop reads it again.
                     if (casUnsafe.compareAndSwapObject(this, nextOffset, next, removed)) {
                        nextNode.finishRemoval();
                        return;
                     }
                  } while (casUnsafe.getObjectVolatile(this, nextOffset) == next);
               }
            }

            return;
         }

         // A different lone node is the job's state, so this node is not attached there.
         if (state != this) {
            return;
         }

         CompletedState emptyState = BoolUtils.EMPTY_STATE;
         Unsafe unsafe;
         long stateOffset;
         do {
            unsafe = UnsafeAccess.unsafe;
            stateOffset = JobHandle.stateOffset;
            // The state becomes the empty state only if it is still this node; if it changed, the
            // outer loop starts over.
            if (unsafe.compareAndSwapObject(job, stateOffset, state, emptyState)) {
               return;
            }
         } while (unsafe.getObjectVolatile(job, stateOffset) == state);
      }
   }

   public Job getParent() {
      return this.getJob();
   }

   /**
    * Throws through throwUninitialized when job is null; the throw null after it is never reached.
    */
   public final JobHandle getJob() {
      JobHandle job = this.job;
      if (job == null) {
         PropertyChecks.throwUninitialized("job");
         throw null;
      } else {
         return job;
      }
   }

   public final String toString() {
      return this.getClass().getSimpleName() + '@' + ComposePreviewUtils.identityHexString(this) + "[job@" + ComposePreviewUtils.identityHexString(this.getJob()) + ']';
   }

   public abstract boolean isCancelling();

   public abstract void onCancellation(Throwable cause);
}
