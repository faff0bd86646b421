/*
 * Hands out the AdapterDescriptor stored in k1.a from serializer().
 */
package com.vungle.ads.internal.model;

import unnamed.AdapterDescriptor;

public final class l1 {
    public final AdapterDescriptor serializer() {
        return k1.a;
    }
}
