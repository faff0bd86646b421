/*
 * Pairs a filter's name with the name of its image. Both strings are checked for null on
 * construction and, being final with getters only, never change afterwards.
 */
package app.grid.model;

import kotlin.jvm.internal.Intrinsics;

public final class FilterInfo {
    private final String filterImageName;
    private final String filterName;

    public FilterInfo(String filterName, String filterImageName) {
        Intrinsics.checkNotNullParameter(filterName, "filterName");
        Intrinsics.checkNotNullParameter(filterImageName, "filterImageName");
        this.filterName = filterName;
        this.filterImageName = filterImageName;
    }

    public final String getFilterImageName() {
        return this.filterImageName;
    }

    public final String getFilterName() {
        return this.filterName;
    }
}
