/*
 * Serializes a cache size record into a yl4 encoding context as two fields, current bytes and then
 * maximum bytes, each written through a descriptor built once at class load.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class CacheSizeEncoder implements ComponentRegistrar2 {
    public static final CacheSizeEncoder INSTANCE = new CacheSizeEncoder();
    public static final z92 currentCacheSizeBytesDescriptor;
    public static final z92 maxCacheSizeBytesDescriptor;

    static {
        // Each descriptor carries a tag number, 1 for current and 2 for max, held in an
        // unmodifiable annotation map keyed by ClosedRange2.
        HashMap hashMap = DelayHelper.annotationMap(ClosedRange2.class, new TagAnnotation(1));
        currentCacheSizeBytesDescriptor = new z92("currentCacheSizeBytes", DelayHelper.unmodifiable(hashMap));
        HashMap hashMap2 = DelayHelper.annotationMap(ClosedRange2.class, new TagAnnotation(2));
        maxCacheSizeBytesDescriptor = new z92("maxCacheSizeBytes", DelayHelper.unmodifiable(hashMap2));
    }

    @Override // unnamed.ComponentRegistrar2
    public final void encode(Object obj, Object obj2) throws IOException {
        CacheSizeInfo cacheSize = (CacheSizeInfo) obj;
        yl4 context = (yl4) obj2;
        context.g(currentCacheSizeBytesDescriptor, cacheSize.currentCacheSizeBytes);
        context.g(maxCacheSizeBytesDescriptor, cacheSize.maxCacheSizeBytes);
    }
}
