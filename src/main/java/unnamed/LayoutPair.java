/*
 * Immutable pair holding an okhttp3 Headers object and an okhttp3 RequestBody, both set once by
 * the constructor.
 */
package unnamed;

public final class LayoutPair {
    public final okhttp3.Headers layoutInfo;
    public final okhttp3.RequestBody styleSpec;

    public LayoutPair(okhttp3.Headers layoutInfo, okhttp3.RequestBody styleSpec) {
        this.layoutInfo = layoutInfo;
        this.styleSpec = styleSpec;
    }
}
