/*
 * Value holder that pairs a root File with a list of path segments; equals, hashCode and toString
 * all use both.
 */
package unnamed;

import java.io.File;
import java.util.List;

public final class FilePathComponents {
    public final File root;
    public final List segments;

    public FilePathComponents(File file, List componentList) {
        this.root = file;
        this.segments = componentList;
    }

    /**
     * Equal to itself, or to another FilePathComponents whose root and segments are both equal. A
     * null root here would throw rather than return false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FilePathComponents) {
                FilePathComponents com11 = (FilePathComponents) obj;
                if (this.root.equals(com11.root) && this.segments.equals(com11.segments)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Root hash times 31 plus segments hash. Both fields must be non-null.
        int i = root.hashCode() * 31;
        return segments.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "FilePathComponents(root=" + root + ", segments=" + segments + ")";
    }
}
