/*
 * Value type around one identifier string. Equality and hash depend on that string alone, and
 * toString prints it as User{identifier=...}.
 */
package unnamed;

public final class UserIdentifier extends UserBase {
   public final String identifier;

   public UserIdentifier(String id) {
      this.identifier = id;
   }

    @Override
    public final boolean equals(Object extension) {
        // Same instance short-circuits; otherwise two objects are equal when their identifier
        // strings are equal.
        if(extension == this) {
           return true;
        } else if(extension instanceof UserBase) {
           String id = this.identifier;
           String objId = ((UserIdentifier)((UserBase)extension)).identifier;
           return id.equals(objId);
        } else {
           return false;
        }
    }

    @Override
    public final int hashCode() {
        // Mixes a fixed constant with the identifier's hash, so equal identifiers give equal
        // hashes, as equals requires.
        return 0xF4243 ^ this.identifier.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("User{identifier=");
        sb.append(this.identifier);
        sb.append("}");
        return sb.toString();
    }
}
