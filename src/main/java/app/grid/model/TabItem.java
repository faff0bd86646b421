package app.grid.model;

import com.welmero.instagrids.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class TabItem {
    private int index;
    private AppUtils.EditTool tab;
    private String title;

    public TabItem(AppUtils.EditTool tab, int index, String title) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        Intrinsics.checkNotNullParameter(title, "title");
        this.tab = tab;
        this.index = index;
        this.title = title;
    }

    public final int getIndex() {
        return this.index;
    }

    public final AppUtils.EditTool getTab() {
        return this.tab;
    }

    public final String getTitle() {
        return this.title;
    }
}
