/*
 * Holds one sticker entry: a count, a name, background and image strings, a paid flag string, an
 * unlock-all string and a SKU. The constructor sets all of them, and the setters can change them
 * later. The constructor and every string setter reject null before assigning, so the string
 * fields never hold null.
 */
package com.welmero.instagrids.support.beans;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Keep
public final class StickerBean {

    private int count;

    @NotNull
    private String name;

    @NotNull
    private String background;

    @NotNull
    private String image;

    /**
     * Paid state is a string rather than a boolean, and nothing here parses it, so callers decide
     * its values.
     */
    @NotNull
    private String isPaid;

    @NotNull
    private String sku;
    /**
     * Set by the constructor's isUnlockAll argument and by setIsUnlockAll, and both of those
     * reject null.
     */
    private String isAllUnlocked;

    /**
     * Argument order differs from field order: name comes before count, and isUnlockAll comes
     * before sku.
     */
    public StickerBean(@NotNull String name, int count, @NotNull String background, @NotNull String image, @NotNull String isPaid, String isUnlockAll, @NotNull String sku) {
        // All six checks run before any assignment, so a null argument throws and no field is set.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(background, "background");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(isPaid, "isPaid");
        Intrinsics.checkNotNullParameter(isUnlockAll, "isUnlockAll");
        Intrinsics.checkNotNullParameter(sku, "sku");
        this.name = name;
        this.count = count;
        this.background = background;
        this.image = image;
        this.isPaid = isPaid;
        this.sku = sku;
        this.isAllUnlocked = isUnlockAll;
    }

    @NotNull
    public final String getBackground() {
        return this.background;
    }

    public final int getCount() {
        return this.count;
    }

    @NotNull
    public final String getImage() {
        return this.image;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final String getSku() {
        return this.sku;
    }

    /**
     * The getter for the isPaid field keeps the field's name, and its setter is setPaid.
     */
    @NotNull
    public final String isPaid() {
        return this.isPaid;
    }

    public final void setBackground(@NotNull String background) {
        // Each setter checks first, so a null argument leaves the old value in place.
        Intrinsics.checkNotNullParameter(background, "<set-?>");
        this.background = background;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setImage(@NotNull String image) {
        Intrinsics.checkNotNullParameter(image, "<set-?>");
        this.image = image;
    }

    /**
     * The method name says UnlockAll while the field it writes is isAllUnlocked.
     */
    public final void setIsUnlockAll(String isUnlockAll) {
        Intrinsics.checkNotNullParameter(isUnlockAll, "isUnlockAll");
        this.isAllUnlocked = isUnlockAll;
    }

    public final void setName(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setPaid(@NotNull String isPaid) {
        Intrinsics.checkNotNullParameter(isPaid, "<set-?>");
        this.isPaid = isPaid;
    }

    public final void setSku(@NotNull String sku) {
        Intrinsics.checkNotNullParameter(sku, "<set-?>");
        this.sku = sku;
    }
}
