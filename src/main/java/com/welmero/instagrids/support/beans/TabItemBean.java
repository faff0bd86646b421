/*
 * Same shape as TabBean, but it identifies its tab by a plain int instead of an EditTab, and every
 * field stays settable; @Keep shields it from shrinking.
 */
package com.welmero.instagrids.support.beans;

import androidx.annotation.Keep;

@Keep
public final class TabItemBean {
    private int imageId;
    private int tab;
    private String title;

    /**
     * Argument order is tab, then image id, then title; the first two are both ints, so swapping
     * them still compiles.
     */
    public TabItemBean(int tab, int imageId, String title) {
        this.tab = tab;
        this.imageId = imageId;
        this.title = title;
    }

    public final int getImageId() {
        return this.imageId;
    }

    public final int getTab() {
        return this.tab;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public final void setTab(int tab) {
        this.tab = tab;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
