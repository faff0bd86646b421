/*
 * Adapts the zzlk interface onto a zzez client. Each method except j wraps its arguments in a task
 * object and hands it to client.a. Void methods only hand over the task. The String, List, int and
 * Map methods give the task a fresh zzcm, read the reply with s0 and a limit value, and convert it
 * to the expected type with zzcm.D0. n, o and p replace a null reply with a fixed default. j calls
 * delegate.d() directly with no task.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzcm;
import com.google.android.gms.internal.measurement.zzez;
import com.google.android.gms.measurement.internal.zzlk;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MeasurementProxy implements zzlk {

    public final zzez delegate;

    public MeasurementProxy(zzez delegate) {
        this.delegate = delegate;
    }

    @Override // com.google.android.gms.measurement.internal.zzlk
    public final void e(String origin, String name, Bundle bundle) {
        zzez client = this.delegate;
        // The trailing true picks this EventTask form. p below uses another constructor with a
        // flag and a result holder.
        client.a(new EventTask(client, origin, name, bundle, true));
    }

    @Override // com.google.android.gms.measurement.internal.zzlk
    public final void f(Bundle bundle) {
        zzez client = this.delegate;
        client.a(new BundleTask(client, bundle, 1));
    }

    @Override // com.google.android.gms.measurement.internal.zzlk
    public final String g() {
        zzcm result = new zzcm();
        zzez client = this.delegate;
        client.a(new ValueTask(client, result, 3, false));
        // g, l and m use a limit of 500. They differ only in the ValueTask tag (3, 0, 4) and in
        // the extra false argument.
        return (String) zzcm.D0(String.class, result.s0(500L));
    }

    @Override // com.google.android.gms.measurement.internal.zzlk
    public final void h(String value) {
        zzez client = this.delegate;
        client.a(new StringTask(client, value, 0));
    }

    @Override // com.google.android.gms.measurement.internal.zzlk
    public final void i(String origin, String name, Bundle bundle) {
        zzez client = this.delegate;
        client.a(new ListTask(client, origin, name, bundle, 0));
    }

    @Override // com.google.android.gms.measurement.internal.zzlk
    public final long j() {
        return this.delegate.d();
    }

    @Override // com.google.android.gms.measurement.internal.zzlk
    public final String k() {
        zzcm result = new zzcm();
        zzez client = this.delegate;
        client.a(new ValueTask(client, result, 1));
        // k uses the smallest limit of all, 50.
        return (String) zzcm.D0(String.class, result.s0(50L));
    }

    @Override // com.google.android.gms.measurement.internal.zzlk
    public final String l() {
        zzcm result = new zzcm();
        zzez client = this.delegate;
        client.a(new ValueTask(client, result, 0));
        return (String) zzcm.D0(String.class, result.s0(500L));
    }

    @Override // com.google.android.gms.measurement.internal.zzlk
    public final String m() {
        zzcm result = new zzcm();
        zzez client = this.delegate;
        client.a(new ValueTask(client, result, 4, false));
        return (String) zzcm.D0(String.class, result.s0(500L));
    }

    @Override // com.google.android.gms.measurement.internal.zzlk
    public final void m0(String value) {
        zzez client = this.delegate;
        client.a(new StringTask(client, value, 1));
    }

    @Override // com.google.android.gms.measurement.internal.zzlk
    public final List n(String origin, String name) {
        zzcm result = new zzcm();
        zzez client = this.delegate;
        client.a(new ListTask(client, origin, name, result, 1));
        // The list methods use the larger limit of 5000.
        List list = (List) zzcm.D0(List.class, result.s0(5000L));
        // A null reply becomes the immutable Collections.EMPTY_LIST, so callers never get null
        // from n.
        return list == null ? Collections.EMPTY_LIST : list;
    }

    @Override // com.google.android.gms.measurement.internal.zzlk
    public final int o(String value) {
        zzcm result = new zzcm();
        zzez client = this.delegate;
        client.a(new IntTask(client, value, result, 1));
        Integer number = (Integer) zzcm.D0(Integer.class, result.s0(10000L));
        // With no reply within the limit of 10000, o falls back to 25 instead of failing.
        if (number == null) {
            return 25;
        }
        return number.intValue();
    }

    @Override // com.google.android.gms.measurement.internal.zzlk
    public final Map p(String origin, String name, boolean flag) {
        zzcm result = new zzcm();
        zzez client = this.delegate;
        client.a(new EventTask(client, origin, name, flag, result));
        BaseBundle bundle = result.s0(5000L);
        // A missing or empty reply bundle gives the immutable empty map, so an empty result cannot
        // be modified.
        if (bundle == null || bundle.size() == 0) {
            return Collections.EMPTY_MAP;
        }
        // Sized to the bundle so the copy does not have to grow.
        HashMap map = new HashMap(bundle.size());
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Only Double, Long and String values are copied. Values of any other type, including
            // Integer, are dropped without notice.
            if ((value instanceof Double) || (value instanceof Long) || (value instanceof String)) {
                map.put(key, value);
            }
        }
        return map;
    }
}
