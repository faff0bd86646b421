/*
 * An ImageKey made of a uri, an optional name and a target string, compared by value. Equality and
 * hashing both cover all three fields.
 */
package unnamed;

import android.net.Uri;

public final class ImageSource implements ImageKey {
    public final String name;
    public final Uri uri;
    public final String target;

    public ImageSource(Uri uri, String name, String target) {
        this.uri = uri;
        this.name = name;
        this.target = target;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true at once. Otherwise the other object must be an ImageSource with an
        // equal uri, an equal target and a matching name; Intrinsics.areEqual lets two null names
        // match.
        if (this != obj) {
            if (obj instanceof ImageSource) {
                ImageSource other = (ImageSource) obj;
                if (!this.uri.equals(other.uri) || !Intrinsics.areEqual(this.name, other.name) || !this.target.equals(other.target)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is (uri*31 + name)*31 + target, where a null name adds 0, so objects that are
        // equal always hash alike.
        int hashCode = this.uri.hashCode();
        String name = this.name;
        return this.target.hashCode() + (((hashCode * 31) + (name == null ? 0 : name.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder("Image(uri=").append(this.uri).append(", name=").append(this.name).append(", target=");
        return append.append(this.target).append(")").toString();
    }
}
