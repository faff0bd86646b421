/*
 * Mutable holder for a single color string; @Keep stops code shrinking from removing or renaming
 * it.
 */
package com.welmero.instagrids.support.beans;

import androidx.annotation.Keep;

@Keep
public final class ColorBean {
    private String color;

    public ColorBean(String color) {
        this.color = color;
    }

    public final String getColor() {
        return this.color;
    }

    public final void setColor(String color) {
        this.color = color;
    }
}
