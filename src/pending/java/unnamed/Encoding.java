/*
 * Wraps a non-null name as a value whose equality, hash and text form all come from that name
 * alone.
 */
package unnamed;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        if (name == null) {
            NullChecks.checkNotNull("name is null");
            // If checkNotNull returns, throw null still raises NullPointerException.
            throw null;
        }
        this.name = name;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Encoding)) {
            return false;
        }
        // Reuses the parameter to hold the other name.
        object = ((Encoding)object).name;
        return this.name.equals((String)object);
    }

    @Override
    public final int hashCode() {
        // Equal names still give equal hashes, consistent with equals.
        return this.name.hashCode() ^ 0xF4243;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Encoding{name=\"");
        return CoreUtils.appendTwoStrings(stringBuilder, this.name, "\"}");
    }
}
