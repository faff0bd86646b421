package com.google.android.play.core.assetpacks.model;

/** Stand-in for Play Asset Delivery's AssetPackErrorCode: the code for "Play's asset pack API is not available". */
public final class AssetPackErrorCode {
    public static final int API_NOT_AVAILABLE = -5;

    private AssetPackErrorCode() {
    }
}
