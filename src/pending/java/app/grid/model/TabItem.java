package app.grid.model;

import com.welmero.instagrids.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class TabItem {
    private int index;
    private AppUtils.TabType tab;
    private String title;

    public TabItem(AppUtils.TabType tab, int index, String title) {
        Intrinsics.c(tab, "tab");
        Intrinsics.c(title, "title");
        this.tab = tab;
        this.index = index;
        this.title = title;
    }

    public final int getIndex() {
        return this.index;
    }

    public final AppUtils.TabType getTab() {
        return this.tab;
    }

    public final String getTitle() {
        return this.title;
    }
}
