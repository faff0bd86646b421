/*
 * Acts as a value key over four nullable parts: equals and hashCode both cover all four fields, so
 * instances can key hash-based collections. Equal keys get equal hashes provided the primary and
 * secondary types keep their own equals/hashCode contract.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CompositeKey
{
    public final ih6 primary;
    public final w46 mode;
    public final za7 secondary;
    public final a65 policy;
    
    /**
     * Stores the arguments without checks, so any field may be null; equals and hashCode handle
     * null for each field.
     */
    public CompositeKey(final ih6 primary, final w46 mode, final za7 secondary, final a65 policy) {
        this.primary = primary;
        this.mode = mode;
        this.secondary = secondary;
        this.policy = policy;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // A key compared with itself is equal without any field checks.
        if (this != o) {
            if (o instanceof CompositeKey) {
                final CompositeKey compositeKey = (CompositeKey)o;
                // primary and secondary are compared through Intrinsics.areEqual, while mode and
                // policy are compared by reference.
                if (Intrinsics.areEqual((Object)this.primary, (Object)compositeKey.primary) && this.mode == compositeKey.mode) {
                    if (Intrinsics.areEqual((Object)this.secondary, (Object)compositeKey.secondary)) {
                        if (this.policy == compositeKey.policy) {
                            return true;
                        }
                    }
                }
            }
            // A null argument, a different type or any mismatched field ends here.
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        final ih6 primary = this.primary;
        // Starting at zero lets a null policy add nothing, with no else branch needed.
        int policyHash = 0;
        int primaryHash;
        if (primary == null) {
            primaryHash = 0;
        }
        else {
            primaryHash = primary.hashCode();
        }
        final w46 mode = this.mode;
        int modeHash;
        if (mode == null) {
            modeHash = 0;
        }
        else {
            modeHash = mode.hashCode();
        }
        final za7 secondary = this.secondary;
        int secondaryHash;
        if (secondary == null) {
            secondaryHash = 0;
        }
        else {
            secondaryHash = secondary.hashCode();
        }
        final a65 policy = this.policy;
        if (policy != null) {
            policyHash = policy.hashCode();
        }
        // Null fields hash as 0, so a key with all fields null hashes to 0. Products wrap on int
        // overflow.
        return (((primaryHash * 31 + modeHash) * 28629151 + secondaryHash) * 31 + policyHash) * 887503681;
    }
}
