/*
 * Immutable record of a successful load that holds the resulting image, the request, the data
 * source, optional cache keys and two flags. It supplies value-based equality, hashing and a text
 * form that lists every field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessResult implements Outcome {
    public final ErrorInfo image;
    public final LoadRequest request;
    public final DataSourceType dataSource;
    public final MemoryKey memoryCacheKey;
    /**
     * Either cache key may be null; hashCode maps a null key to 0.
     */
    public final String diskCacheKey;
    public final boolean isSampled;
    public final boolean isPlaceholderCached;

    public SuccessResult(ErrorInfo img, LoadRequest req, DataSourceType src, MemoryKey mk, String dk, boolean sampled, boolean placeholderCached) {
        image = img;
        request = req;
        dataSource = src;
        memoryCacheKey = mk;
        diskCacheKey = dk;
        isSampled = sampled;
        isPlaceholderCached = placeholderCached;
    }

    @Override
    public final LoadRequest getRequest() {
        return this.request;
    }

    @Override
    public final boolean equals(Object object) {
        // The identity case returns true at once; anything that is not a SuccessResult is unequal.
        if (this != object) {
            if (object instanceof SuccessResult r) {
                // Each field must match in turn. dataSource is compared by reference with ==,
                // while the other reference fields go through Intrinsics.areEqual.
                if (Intrinsics.areEqual(image, r.image)) {
                    if (Intrinsics.areEqual(request, r.request)) {
                        if (dataSource == r.dataSource) {
                            if (Intrinsics.areEqual(memoryCacheKey, r.memoryCacheKey)) {
                                if (Intrinsics.areEqual(diskCacheKey, r.diskCacheKey)) {
                                    if (isSampled == r.isSampled) {
                                        return isPlaceholderCached == r.isPlaceholderCached;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // image, request and dataSource are hashed directly, so hashing needs all three non-null;
        // each step multiplies the running value by 31 before adding the next field.
        int v = (dataSource.hashCode() + (request.hashCode() + (image.hashCode() * 31)) * 31) * 31;
        MemoryKey memoryKey = memoryCacheKey;
        int v2 = memoryKey == null ? 0 : memoryKey.hashCode();
        String s = diskCacheKey;
        // The disk key, isSampled and isPlaceholderCached are folded in last, with the final
        // flag's hash added without a multiplier.
        return Boolean.hashCode(this.isPlaceholderCached) + CoreUtils.combineBooleanHash(31 * ((v + v2) * 31 + (s == null ? 0 : s.hashCode())), 31, isSampled);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SuccessResult(image=").append(image).append(", request=").append(request).append(", dataSource=").append(dataSource).append(", memoryCacheKey=").append(memoryCacheKey).append(", diskCacheKey=").append(diskCacheKey).append(", isSampled=").append(isSampled).append(", isPlaceholderCached=");
        // The last flag is handed to TextUtils2 together with the closing parenthesis.
        return TextUtils2.appendBooleanAndChar(sb, this.isPlaceholderCached, ')');
    }
}
