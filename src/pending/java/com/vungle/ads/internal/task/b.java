/*
 * Deferred lookup that holds a Context. Each invoke fetches the FilePreferences service through
 * getService on what ServiceLocator.d.a returns for that Context, so nothing is resolved at
 * construction.
 */
package com.vungle.ads.internal.task;

import android.content.Context;

import com.vungle.ads.internal.ServiceLocator;
import com.vungle.ads.internal.persistence.FilePreferences;

import unnamed.Invokable;
import unnamed.LambdaBase;

public final class b extends LambdaBase implements Invokable {
    public final Context a;

    public b(Context context) {
        super(0);
        this.a = context;
    }

    @Override
    public final Object invoke() {
        return ServiceLocator.d.a(this.a).getService(FilePreferences.class);
    }
}
