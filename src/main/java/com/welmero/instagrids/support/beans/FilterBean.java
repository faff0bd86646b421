/*
 * Immutable pair of a filter's name and its image name, protected from shrinking by @Keep.
 */
package com.welmero.instagrids.support.beans;

import androidx.annotation.Keep;

@Keep
public final class FilterBean {
    private final String filterImageName;
    private final String filterName;

    /**
     * Takes the filter name first and the image name second.
     */
    public FilterBean(String filterName, String filterImageName) {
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
