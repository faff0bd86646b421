package com.google.android.play.core.assetpacks;

/** Stand-in for Play Asset Delivery's AssetPackManager: no pack is installed, so none has a location. */
public final class AssetPackManager {
    AssetPackManager() {
    }

    /** Where an installed pack lives; null, since no pack is installed off Google Play. */
    public AssetPackLocation getPackLocation(String packName) {
        return null;
    }

    /** Removes an installed pack; with none installed there is nothing to remove. */
    public void removePack(String packName) {
    }
}
