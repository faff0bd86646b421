/*
 * Contract for logging a numeric value with a message, flushing output and exposing a key.
 */
package unnamed;

public interface EventLogger {
   void flush();

   void log(long value, String message);

   String getKey();
}
