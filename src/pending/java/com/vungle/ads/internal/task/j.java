package com.vungle.ads.internal.task;

import unnamed.ValueChecks;

public abstract class j implements com.vungle.ads.internal.executor.h {
    public abstract int a();

    // Higher values sort first; anything that is not a j sorts before this one.
    @Override
    public int compareTo(Object obj) {
        obj.getClass();
        if (obj instanceof j) {
            int priority = a();
            // The other job's value is passed first. This reverses the natural order, so a higher
            // a() sorts earlier.
            return ValueChecks.compare(((j) obj).a(), priority);
        } else {
            return -1;
        }
    }
}
