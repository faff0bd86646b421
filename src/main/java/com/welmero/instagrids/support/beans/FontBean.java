/*
 * Mutable holder of a font's name and path, both settable after construction; @Keep stops code
 * shrinking from removing or renaming it.
 */
package com.welmero.instagrids.support.beans;

import androidx.annotation.Keep;

@Keep
public final class FontBean {
    private String name;
    private String path;

    public FontBean(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPath() {
        return this.path;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPath(String path) {
        this.path = path;
    }
}
