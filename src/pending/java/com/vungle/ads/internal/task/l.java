/*
 * Deferred lookup for network.r. Invoke passes the captured Context to ServiceLocator.d.a and asks
 * the result for the network.r service, so nothing is resolved until then.
 */
package com.vungle.ads.internal.task;

import android.content.Context;

import com.vungle.ads.internal.ServiceLocator;

import unnamed.Invokable;
import unnamed.LambdaBase;

public final class l extends LambdaBase implements Invokable {
    public final Context a;

    public l(Context context) {
        super(0);
        this.a = context;
    }

    @Override
    public final Object invoke() {
        return ServiceLocator.d.a(this.a).getService(com.vungle.ads.internal.network.r.class);
    }
}
