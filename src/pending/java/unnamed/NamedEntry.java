/*
 * Concrete NamedEntryBase that passes its string and int unchanged to the base constructor.
 */
package unnamed;

public final class NamedEntry extends NamedEntryBase {
    public NamedEntry(String first, int second) {
        super(first, second);
    }
}
