/*
 * Mutable holder for one editing tab, pairing an EditTab value with an int image id and a title;
 * @Keep stops code shrinking from removing or renaming it.
 */
package com.welmero.instagrids.support.beans;

import androidx.annotation.Keep;

import utils.EditTab;

@Keep
public final class TabBean {
    private int imageId;
    private EditTab tab;
    private String title;

    /**
     * Arguments come as tab, image id, title, which differs from the field declaration order.
     */
    public TabBean(EditTab tab, int imageId, String title) {
        this.tab = tab;
        this.imageId = imageId;
        this.title = title;
    }

    public final int getImageId() {
        return this.imageId;
    }

    public final EditTab getTab() {
        return this.tab;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public final void setTab(EditTab tab) {
        this.tab = tab;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
