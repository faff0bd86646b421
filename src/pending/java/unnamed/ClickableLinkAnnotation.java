/*
 * Represents a clickable link annotation identified by a tag string with an optional LinkStyles,
 * and gives it value equality over both fields.
 */
package unnamed;

public final class ClickableLinkAnnotation extends LinkAnnotationBase {
    public final String tag;
    public final LinkStyles style;

    public ClickableLinkAnnotation(String str, LinkStyles linkStyles) {
        this.tag = str;
        this.style = linkStyles;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClickableLinkAnnotation)) {
            return false;
        }
        ClickableLinkAnnotation clickableLinkAnnotation = (ClickableLinkAnnotation) other;
        if (!ObjectChecks.areEqual(this.tag, clickableLinkAnnotation.tag)) {
            return false;
        }
        LinkStyles ownStyle = this.style;
        LinkStyles otherStyle = clickableLinkAnnotation.style;
        if (!ObjectChecks.areEqual(ownStyle, otherStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final LinkStyles getStyle() {
        return this.style;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.tag.hashCode() * 31;
        LinkStyles linkStyles = this.style;
        // The style hash counts as 0 when style is null, so tag "a" (hash 97) with no style gives
        // (97*31 + 0)*31 = 93217.
        return ((hashCode + (linkStyles == null ? 0 : linkStyles.hashCode())) * 31) + 0;
    }

    @Override
    public final String toString() {
        // The text shows only the tag and leaves out the style, so two unequal annotations can
        // print the same.
        StringBuilder sb = new StringBuilder("LinkAnnotation.Clickable(tag=");
        return TextUtils2.appendStringAndChar(sb, this.tag, ')');
    }
}
