/*
 * Wraps a FontReference as a value key: equality goes through StringMatcher.areEqual on the font,
 * the hash is the font's hash times 31, and toString always reports loaderKey as null.
 */
package unnamed;

public final class FontKey {
    public final FontReference font;

    public FontKey(FontReference font) {
        this.font = font;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof FontKey) && StringMatcher.areEqual(font, ((FontKey) other).font);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return font.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "Key(font=" + font + ", loaderKey=null)";
    }
}
