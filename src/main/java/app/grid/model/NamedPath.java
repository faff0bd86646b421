/*
 * Pairs a display name with a path. Both are checked for null on construction, and only these two
 * values are exposed through getters.
 */
package app.grid.model;

import kotlin.jvm.internal.Intrinsics;

public final class NamedPath {
    private String name;
    private String path;

    public NamedPath(String name, String path, boolean selected) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(path, "path");
        this.name = name;
        this.path = path;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPath() {
        return this.path;
    }
}
