package com.google.android.play.core.assetpacks;

/** Stand-in for Play Asset Delivery's AssetPackLocation: the folder of an installed pack's assets. */
public final class AssetPackLocation {
    private final String assetsPath;

    public AssetPackLocation(String assetsPath) {
        this.assetsPath = assetsPath;
    }

    public String assetsPath() {
        return assetsPath;
    }
}
