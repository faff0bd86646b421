package com.google.android.gms.internal.measurement;

/**
 * Part of the Firebase Analytics (play-services-measurement) stand-in: the traced task whose sections
 * PurchaseComposables' merged trace helpers open and close. Only the members they call: the thread the task
 * runs on, the task it was started from, and its two section names.
 */
public class zzws {
    private final Thread thread;
    private final zzws parent;
    private final String name;
    private final String tag;

    public zzws(Thread thread, zzws parent, String name, String tag) {
        this.thread = thread;
        this.parent = parent;
        this.name = name;
        this.tag = tag;
    }

    public Thread zza() { return thread; }

    public zzws zzb() { return parent; }

    public String d() { return name; }

    public String h() { return tag; }
}
