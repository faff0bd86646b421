package com.google.android.play.core.assetpacks;

import android.content.Context;

/**
 * Stand-in for Play Asset Delivery's AssetPackManagerFactory (com.google.android.play:asset-delivery).
 * Off Google Play no asset pack is installed (see {@link AssetPackManager}).
 */
public final class AssetPackManagerFactory {
    private static final AssetPackManager MANAGER = new AssetPackManager();

    private AssetPackManagerFactory() {
    }

    public static AssetPackManager getInstance(Context context) {
        return MANAGER;
    }
}
