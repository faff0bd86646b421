package com.google.android.gms.internal.measurement;

/**
 * Part of the Firebase Analytics (play-services-measurement) stand-in: the static that
 * PurchaseComposables.beginNamedSection touches before opening a section.
 */
public final class zzvy {
    public static Object a;

    private zzvy() {}
}
