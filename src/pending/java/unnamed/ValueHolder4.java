/*
 * Mutable holder pairing a value with its ValueDescriptor; both are public and null until
 * assigned.
 */
package unnamed;

public final class ValueHolder4 {
   public Object value;
   public ValueDescriptor descriptor;
}
