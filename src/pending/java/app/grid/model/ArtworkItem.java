package app.grid.model;

import com.welmero.instagrids.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ArtworkItem {
    private int id;
    private String itemName;
    private boolean selected;
    private AppUtils.ItemType type;

    public ArtworkItem(AppUtils.ItemType type, int id, String itemName, boolean selected) {
        Intrinsics.c(type, "type");
        Intrinsics.c(itemName, "itemName");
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

    public final AppUtils.ItemType getType() {
        return this.type;
    }

    public final boolean getSelected() {
        return this.selected;
    }
}
