/*
 * Holds a Throwable as a failure outcome; FAILURE is a shared instance whose cause carries a fixed
 * message.
 */
package unnamed;

public final class Failure2 {
   public static final Failure2 FAILURE = new Failure2(new FailureCause("Failure occurred while trying to finish a future.", 0));
   public final Throwable exception;

   public Failure2(Throwable exception) {
      this.exception = exception;
   }
}
