/*
 * Resumes a continuation with a stored result when the scheduler runs this task. Subclasses supply
 * the continuation through getDelegate and the result state through takeState. run installs the
 * thread-context elements of the DispatchedContinuation and reads the state once. It then resumes
 * the inner continuation with a cancellation, a failure or a success, and restores the thread
 * context afterwards. Exceptions thrown while resuming go to the context's exception handler,
 * either directly or wrapped as fatal.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class DispatchedTask extends SchedulerTask {
   /**
    * In modes 1 and 2, run checks the context's Job before resuming with a successful result; in
    * other modes it never looks the Job up.
    */
   public int resumeMode;

   public DispatchedTask(int resumeMode) {
      super(0L, false);
      this.resumeMode = resumeMode;
   }

   public void cancelCompletedResult(CancellationException cause) {
   }

   /**
    * Yields a cause only when state is a CompletedFailure, and null otherwise; run treats a null
    * result as success.
    */
   public Throwable getExceptionalResult(Object state) {
      CompletedFailure failure;
      if (state instanceof CompletedFailure) {
         failure = (CompletedFailure)state;
      } else {
         failure = null;
      }

      Throwable cause;
      if (failure != null) {
         cause = failure.cause;
      } else {
         cause = null;
      }

      return cause;
   }

   /**
    * Returns the state unchanged, so run resumes with the raw state object.
    */
   public Object getSuccessfulResult(Object state) {
      return state;
   }

   /**
    * Wraps the exception with a message naming this task, then hands it to the handler of the
    * delegate's context instead of rethrowing it.
    */
   public final void reportFatalException(Throwable exception) {
      StringBuilder builder = new StringBuilder("Fatal exception in coroutines machinery for ");
      builder.append(this);
      builder.append(". Please read KDoc to 'handleFatalException' method and report this incident to maintainers");
      FatalCoroutineException coroutineException = new FatalCoroutineException(builder.toString(), exception);
      ExceptionUtil.handleException(this.getDelegate().getContext(), coroutineException);
   }

   @Override
   public final void run() {
      try {
         // Lets the checked exception below be caught.
         if (false) {
            throw (ContinuationException)null;
         }

         Continuation continuationImpl = this.getDelegate();
         // getDelegate must return a DispatchedContinuation; any other type fails this cast, and
         // the outer catch reports it as fatal.
         DispatchedContinuation dispatchedContinuation = (DispatchedContinuation)continuationImpl;
         Continuation delegate = dispatchedContinuation.continuation;
         Object countOrElement = dispatchedContinuation.countOrElement;
         CoroutineContext context = delegate.getContext();
         Object oldValue = ThreadContextKt.updateThreadContext(context, countOrElement);
         Symbol symbol = ThreadContextKt.NO_THREAD_ELEMENTS;
         ThreadState state;
         // oldValue equals NO_THREAD_ELEMENTS when nothing was installed; only otherwise is an
         // undispatched-call state looked up.
         if (oldValue != symbol) {
            state = UiHelpers.tryUndispatchedCall(delegate, context, oldValue);
         } else {
            state = null;
         }

         try {
            CoroutineContext delegateContext = delegate.getContext();
            // The state is taken once and reused for both the failure check and the success value.
            Object takeState = this.takeState();
            Throwable exception = this.getExceptionalResult(takeState);
            Job job = null;
            if (exception == null) {
               int mode = this.resumeMode;
               if (mode == 1 || mode == 2) {
                  job = (Job)delegateContext.get(AppHelpers.stateThirteen);
               }
            }

            // An inactive Job overrides a successful result: in mode 1 with a cancelled job, the
            // continuation resumes with the job's CancellationException rather than the state.
            if (job != null && !job.isActive()) {
               CancellationException cancellationException = job.getCancellationException();
               this.cancelCompletedResult(cancellationException);
               delegate.resumeWith(ResultUtils.createFailure(cancellationException));
            } else if (exception != null) {
               delegate.resumeWith(new Failure(exception));
            } else {
               delegate.resumeWith(this.getSuccessfulResult(takeState));
            }
         } finally {
            // The context is restored when no state was obtained or the state asks for it, even
            // when resuming threw.
            if (state == null || state.shouldRestore()) {
               ThreadContextKt.restoreThreadContext(context, oldValue);
            }
         }
      } catch (ContinuationException continuationException) {
         // A ContinuationException's cause goes straight to the context handler rather than being
         // reported as fatal.
         ExceptionUtil.handleException(this.getDelegate().getContext(), continuationException.cause);
      } catch (Throwable exception) {
         this.reportFatalException(exception);
      }
   }

   public abstract Continuation getDelegate();

   public abstract Object takeState();
}
