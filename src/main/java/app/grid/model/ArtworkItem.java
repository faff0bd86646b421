package app.grid.model;

import com.welmero.instagrids.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ArtworkItem {
    private int id;
    private String itemName;
    private boolean selected;
    private AppUtils.MenuItem2 type;

    public ArtworkItem(AppUtils.MenuItem2 type, int id, String itemName, boolean selected) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(itemName, "itemName");
        this.type = type;
        this.id = id;
        this.itemName = itemName;
        this.selected = selected;
    }

    public final int getId() {
        return this.id;
    }

    public final String getItemName() {
        return this.itemName;
    }

    public final AppUtils.MenuItem2 getType() {
        return this.type;
    }

    public final boolean getSelected() {
        return this.selected;
    }
}
