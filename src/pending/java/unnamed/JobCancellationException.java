/*
 * A CancellationException tied to a job. Its equality, hash and text treat a null job as
 * JobPlaceholder.INSTANCE, so two exceptions match when message, job and cause match.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {
   /**
    * Transient, so Java serialization leaves it out.
    */
   public final transient JobHandle job;

   public JobCancellationException(String message, Throwable cause, JobHandle job) {
      super(message);
      this.job = job;
      if (cause != null) {
         this.initCause(cause);
      }

   }

   @Override
   public final boolean equals(Object other) {
      if (other != this) {
         if (other instanceof JobCancellationException) {
            JobCancellationException that = (JobCancellationException)other;
            if (Intrinsics.areEqual(that.getMessage(), this.getMessage()) && Intrinsics.areEqual(that.job != null ? that.job : JobPlaceholder.INSTANCE, this.job != null ? this.job : JobPlaceholder.INSTANCE) && Intrinsics.areEqual(that.getCause(), this.getCause())) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final Throwable fillInStackTrace() {
      // Stores an empty stack trace instead of capturing one, which keeps creating these
      // exceptions cheap; the returned object is this.
      this.setStackTrace(new StackTraceElement[0]);
      return this;
   }

   @Override
   public final int hashCode() {
      Object jobOrPlaceholder = this.job != null ? this.job : JobPlaceholder.INSTANCE;
      // Combines message, job and cause with factor 31 over the same fields equals compares, so
      // equal exceptions get equal hashes.
      return ((((String)this.getMessage()).hashCode() * 31 + (jobOrPlaceholder != null ? jobOrPlaceholder.hashCode() : 0)) * 31 + (this.getCause() != null ? this.getCause().hashCode() : 0));
   }

   @Override
   public final String toString() {
      return super.toString() + "; job=" + (this.job != null ? this.job : JobPlaceholder.INSTANCE);
   }
}
