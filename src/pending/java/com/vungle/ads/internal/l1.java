/*
 * Deferred factory that keeps a Context and returns a new f1 built from it on each invoke, so
 * nothing is created until invoke runs.
 */
package com.vungle.ads.internal;

import android.content.Context;

import unnamed.Invokable;
import unnamed.LambdaBase;

public final class l1 extends LambdaBase implements Invokable {
    public final Context a;

    public l1(Context context) {
        super(0);
        this.a = context;
    }

    @Override
    public final Object invoke() {
        return new f1(this.a);
    }
}
