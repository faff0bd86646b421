/*
 * Value wrapper whose equality, hash and string form all come from its key string.
 */
package unnamed;

public final class OpaqueKey {
    public final String key;

    public OpaqueKey(String str) {
        this.key = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Two keys are equal exactly when their strings are equal; a null key makes equals and
            // hashCode throw.
            return (obj instanceof OpaqueKey) && this.key.equals(((OpaqueKey) obj).key);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return TextUtils2.appendAndClose(new StringBuilder("OpaqueKey(key="), this.key, ')');
    }
}
