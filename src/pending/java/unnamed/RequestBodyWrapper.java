/*
 * Adapts a keyed content source to a request body. It reports the source's media type and, when
 * the metadata knows it, the length. When writing, it opens the source and copies it into the
 * sink, closing the source whether or not the write succeeds.
 */
package unnamed;

import java.io.Closeable;

public final class RequestBodyWrapper extends my5 {
    public final MediaType3 mediaType;
    public final ContentSource source;
    public final ContentKey key;

    public RequestBodyWrapper(ContentKey key, ContentSource source, MediaType3 mediaType) {
        this.mediaType = mediaType;
        this.source = source;
        this.key = key;
    }

    @Override
    public final MediaType3 contentType() {
        return mediaType;
    }

    @Override
    public final long contentLength() {
        // Returns -1 when the metadata has no size, which is the usual signal for an unknown
        // length.
        Long size = (Long) source.metadataOf(key).size;

        if(size != null) {
            return size;
        }

        return -1;
    }

    @Override
    public final void writeTo(jc0 sink) {
        Closeable resource = (Closeable) source.openSource(key);
        try {
            sink.S((ClosableResource) resource);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                Closeables.closeFinally(resource, e);
            }
        }
        Closeables.closeFinally(resource, null);
    }
}
