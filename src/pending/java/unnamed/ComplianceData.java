/*
 * Value object holding a privacy context, with the product-id origin fixed at EVENT_OVERRIDE for
 * every instance. Equality, hashing and text output all pair the stored context with that constant
 * origin.
 */
package unnamed;

public final class ComplianceData extends AbstractComplianceData {
    /**
     * Dereferenced by equals and hashCode, so a null context makes both throw.
     */
    public final PrivacyContext privacyContext;

    public ComplianceData(PrivacyContext privacyContext) {
        ProductIdOrigin productIdOrigin = ProductIdOrigin.EVENT_OVERRIDE;
        this.privacyContext = privacyContext;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractComplianceData) {
            // The match depends only on the context, because the origin is the same constant on
            // both sides.
            if (this.privacyContext.equals(((ComplianceData) ((AbstractComplianceData) obj)).privacyContext)) {
                ProductIdOrigin productIdOrigin = ProductIdOrigin.EVENT_OVERRIDE;
                if (productIdOrigin.equals(productIdOrigin)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Xors the context hash with 1000003, multiplies the result by 1000003, then xors in the
        // origin's hash. A change in either part changes the result.
        return ((this.privacyContext.hashCode() ^ 1000003) * 1000003) ^ ProductIdOrigin.EVENT_OVERRIDE.hashCode();
    }

    @Override
    public final String toString() {
        // The origin is printed from the constant because no field holds it.
        return "ComplianceData{privacyContext=" + String.valueOf(this.privacyContext) + ", productIdOrigin=" + String.valueOf(ProductIdOrigin.EVENT_OVERRIDE) + "}";
    }
}
