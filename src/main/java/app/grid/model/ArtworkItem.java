/*
 * Holds one artwork menu entry: its type, icon resource, display name and whether it is a header
 * row. The constructor throws a NullPointerException from the Kotlin checks when type or name is
 * null, and the values are only read back through getters afterwards.
 */
package app.grid.model;

import com.welmero.instagrids.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ArtworkItem {
    private int iconRes;
    private String itemName;
    private boolean header;
    private AppUtils.MenuItem2 type;

    public ArtworkItem(AppUtils.MenuItem2 type, int iconRes, String itemName, boolean header) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(itemName, "itemName");
        this.type = type;
        this.iconRes = iconRes;
        this.itemName = itemName;
        this.header = header;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final String getItemName() {
        return this.itemName;
    }

    public final AppUtils.MenuItem2 getType() {
        return this.type;
    }

    public final boolean isHeader() {
        return this.header;
    }
}
