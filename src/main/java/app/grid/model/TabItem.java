/*
 * Describes one editing tab: the tool it stands for, its icon resource and its title. The tool and
 * title are checked for null on construction, and each value is only read back through its getter.
 */
package app.grid.model;

import com.welmero.instagrids.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class TabItem {
    private int iconRes;
    private AppUtils.EditTool tab;
    private String title;

    public TabItem(AppUtils.EditTool tab, int iconRes, String title) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        Intrinsics.checkNotNullParameter(title, "title");
        this.tab = tab;
        this.iconRes = iconRes;
        this.title = title;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final AppUtils.EditTool getTab() {
        return this.tab;
    }

    public final String getTitle() {
        return this.title;
    }
}
