package com.google.android.play.core.assetpacks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Play Asset Delivery's AssetPackManager. Off Google Play no pack is installed:
 * {@link #installedPacks} starts empty and only a test puts a pack in it (pack name to the folder
 * holding its assets) to stand for one Play installed.
 */
public final class AssetPackManager {
    public static final Map<String, String> installedPacks = new ConcurrentHashMap<>();

    AssetPackManager() {
    }

    /** Where an installed pack's assets live, or null when the pack is not installed. */
    public AssetPackLocation getPackLocation(String packName) {
        String path = installedPacks.get(packName);
        return path == null ? null : new AssetPackLocation(path);
    }

    /** Removes an installed pack. */
    public void removePack(String packName) {
        installedPacks.remove(packName);
    }
}
