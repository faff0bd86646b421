/*
 * Tests whether an IndexedIntArray's key matches the stored position through
 * KeyMatching.matchesKey; both branches of the kind switch run the same test.
 */
package unnamed;

public final class KeyMatchFunction extends LambdaBase implements Function1
{
    public final int kind;
    public final Integer position;

    public KeyMatchFunction(final int kind, final Integer position) {
        super(1);
        this.kind = kind;
        this.position = position;
    }

    @Override
    public final Object invoke(final Object p1) {
        switch (this.kind) {
            default: {
                return KeyMatching.matchesKey(((IndexedIntArray)p1).key, this.position);
            }
            case 0: {
                return KeyMatching.matchesKey(((IndexedIntArray)p1).key, this.position);
            }
        }
    }
}
