/*
 * Coroutine body whose behaviour is picked by variant, shared across create, invoke and
 * invokeSuspend. invoke casts the argument to the type its variant expects, builds a fresh
 * instance through create and runs invokeSuspend on it at once with Unit. None of the branches
 * suspends. Variant 0 returns the current thread's Choreographer, variant 5 or above returns a
 * zzgca from G, and the rest return Unit.
 */
package unnamed;

import android.view.Choreographer;

import com.google.android.gms.internal.ads.zzgca;

public final class FrameCoroutine extends SuspendLambdaBase implements SuspendFunction2 {
   public final int variant;

   /**
    * arity goes to the base class; variant is the only state this class adds.
    */
   public FrameCoroutine(int arity, int variant, Continuation2 completion) {
      super(arity, completion);
      this.variant = variant;
   }

   /**
    * create ignores value and returns a new instance with arity 2 and the same variant. Any
    * variant above 4 comes back as 5, which behaves the same in every method.
    */
   public final Continuation2 create(Object value, Continuation2 completion) {
      Object coroutine;
      switch(this.variant) {
         case 0:
            coroutine = new FrameCoroutine(2, 0, completion);
            break;
         case 1:
            coroutine = new FrameCoroutine(2, 1, completion);
            break;
         case 2:
            coroutine = new FrameCoroutine(2, 2, completion);
            break;
         case 3:
            coroutine = new FrameCoroutine(2, 3, completion);
            break;
         case 4:
            coroutine = new FrameCoroutine(2, 4, completion);
            break;
         default:
            coroutine = new FrameCoroutine(2, 5, completion);
      }

      return (Continuation2)coroutine;
   }

   /**
    * The casts only reject an argument of the wrong type, since create drops value. Variants 1 to
    * 4 discard what invokeSuspend returns and yield Unit.
    */
   public final Object invoke(Object value, Object completion) {
      int variant = this.variant;
      Unit unit = Unit.INSTANCE;
      Object result;
      switch(variant) {
         case 0:
            result = ((FrameCoroutine)this.create((CoroutineScope2)value, (Continuation2)completion)).invokeSuspend(unit);
            break;
         case 1:
            ((FrameCoroutine)this.create((FlowCollectable)value, (Continuation2)completion)).invokeSuspend(unit);
            result = unit;
            break;
         case 2:
            ((FrameCoroutine)this.create((ChoreographerFrame)value, (Continuation2)completion)).invokeSuspend(unit);
            result = unit;
            break;
         case 3:
            ((FrameCoroutine)this.create((ChoreographerFrame)value, (Continuation2)completion)).invokeSuspend(unit);
            result = unit;
            break;
         case 4:
            ((FrameCoroutine)this.create((Emitter2)value, (Continuation2)completion)).invokeSuspend(unit);
            result = unit;
            break;
         default:
            result = ((FrameCoroutine)this.create((zzgca)value, (Continuation2)completion)).invokeSuspend(unit);
      }

      return result;
   }

   /**
    * Each branch first rethrows a failure carried in result, then returns at once.
    */
   public final Object invokeSuspend(Object result) {
      int variant = this.variant;
      Unit unit = Unit.INSTANCE;
      switch(variant) {
         case 0:
            ResultUtils.throwOnFailure(result);
            // getInstance returns the choreographer of the calling thread and throws if that
            // thread has no Looper.
            return Choreographer.getInstance();
         case 1:
            ResultUtils.throwOnFailure(result);
            return unit;
         case 2:
            ResultUtils.throwOnFailure(result);
            return unit;
         case 3:
            ResultUtils.throwOnFailure(result);
            return unit;
         case 4:
            ResultUtils.throwOnFailure(result);
            return unit;
         default:
            ResultUtils.throwOnFailure(result);
            zzgca created = zzgca.G();
            // A null from G surfaces here as a NullPointerException.
            created.getClass();
            return created;
      }
   }
}
