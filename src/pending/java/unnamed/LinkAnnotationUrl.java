/*
 * Link annotation holding a URL string and optional styles. equals and hashCode use both fields,
 * while toString prints only the URL.
 */
package unnamed;

public final class LinkAnnotationUrl extends LinkAnnotationBase {
    public final String url;
    public final LinkStyles styles;

    public LinkAnnotationUrl(String url, LinkStyles styles) {
        this.url = url;
        this.styles = styles;
    }

    @Override
    public final LinkStyles getStyles() {
        return this.styles;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LinkAnnotationUrl)) {
            return false;
        }
        LinkAnnotationUrl url = (LinkAnnotationUrl) other;
        String str2 = url.url;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals.
        if (!Intrinsics.areEqual(this.url, str2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.styles, url.styles)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // url must be non-null here, while styles may be null and then adds 0. The total is
        // (urlHash * 31 + stylesHash) * 31, so the final multiply by 31 applies to both terms.
        int hash = this.url.hashCode() * 31;
        LinkStyles styles = this.styles;
        return (hash + (styles != null ? styles.hashCode() : 0)) * 31;
    }

    @Override
    public String toString() {
        return TextUtils2.appendAndClose(new StringBuilder("LinkAnnotation.Url(url="), this.url, ')');
    }
}
