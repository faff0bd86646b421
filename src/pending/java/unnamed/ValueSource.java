/*
 * Abstract source with one method that supplies a SourceValue on request.
 */
package unnamed;

public abstract class ValueSource {
    public abstract SourceValue provide();
}
