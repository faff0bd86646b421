package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for an internal message of the Google Mobile Ads SDK (play-services-ads): a map of entries
 * by key. w() makes a builder over a copy, E() is the read view, H() the map a builder writes.
 */
public class zzgca {
    final LinkedHashMap<String, Object> entries = new LinkedHashMap<>();

    public zzifg w() {
        zzgca copy = new zzgca();
        copy.entries.putAll(entries);
        return new zzgby(copy);
    }

    public Map<String, Object> E() {
        return java.util.Collections.unmodifiableMap(entries);
    }

    public Map<String, Object> H() {
        return entries;
    }
}
