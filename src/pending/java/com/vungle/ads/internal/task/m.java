/*
 * Task handler that, when run, resolves network.r through l and calls its b method. Its bundle and
 * runner arguments are only null-checked.
 */
package com.vungle.ads.internal.task;

import android.content.Context;
import android.os.Bundle;

import com.vungle.ads.internal.util.PathProvider;

import unnamed.ComposeUtils;
import unnamed.LazyMode;

public final class m implements d {
    public final Context a;

    public m(Context context, PathProvider pathProvider) {
        context.getClass();
        pathProvider.getClass();
        this.a = context;
    }

    @Override
    public final int a(Bundle bundle, h runner) {
        bundle.getClass();
        runner.getClass();
        // A new l and holder are built on every call and read at once.
        Context context = this.a;
        ((com.vungle.ads.internal.network.r) ComposeUtils.createDispatcherFor(LazyMode.SYNCHRONIZED, new l(context)).getValue()).b();
        // Reports 0 whenever b returns normally.
        return 0;
    }
}
