/*
 * Flow stage that collects its upstream into the given collector. fuse re-creates the stage with a
 * new context, capacity and buffer policy around the same upstream.
 */
package unnamed;

public final class CollectingFlow extends BaseCollectingFlow {
   public final Provider3 fuse(c71 context, int capacity, BufferPolicy policy) {
      return new CollectingFlow(this.upstream, context, capacity, policy);
   }

   public final FlowCollectable getUpstream() {
      return this.upstream;
   }

   /**
    * The suspension marker is passed back unchanged so the caller suspends; any other upstream
    * result is replaced by Unit.
    */
   public final Object flowCollect(Emitter2 collector, Continuation2 continuation) {
      Object outcome = this.upstream.collect(collector, continuation);
      if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      } else {
         return Unit.INSTANCE;
      }
   }

   public CollectingFlow(FlowCollectable upstream, c71 context, int capacity, BufferPolicy policy) {
      super(upstream, context, capacity, policy);
   }
}
