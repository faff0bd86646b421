/*
 * Pairs a file with a name, and a null name throws NullPointerException in the constructor.
 */
package unnamed;

import java.io.File;

public final class PathEntry {
    public final String name;
    public final File file;

    public PathEntry(File file, String name) {
        name.getClass();
        this.name = name;
        this.file = file;
    }
}
