/*
 * Runnable that builds and sends reports for its owner, with behaviour chosen by mode. Mode 0 runs
 * its body at most once per owner: it fills a header message with device, locale, package and
 * configuration values and stores it on the owner under the owner.m lock. Any other mode copies
 * that header under the same lock and drains the owner's pending ReportEntry list under owner.n.
 * It then turns each entry into a child message and passes the header to owner.d in batches of up
 * to owner.g entries.
 */
package unnamed;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.gms.internal.ads.zzaxd;
import com.google.android.gms.internal.ads.zzaxe;
import com.google.android.gms.internal.ads.zzaxw;
import com.google.android.gms.internal.ads.zzggp;
import com.google.android.gms.internal.ads.zzgxm;
import com.google.android.gms.internal.ads.zzifg;
import com.google.android.gms.internal.ads.zzifl;
import com.google.android.gms.internal.ads.zzifm;
import com.google.android.gms.internal.ads.zzifz;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class ReportUploader implements Runnable {
    public final int mode;
    public final zzggp owner;

    public ReportUploader(zzggp owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                zzggp owner = this.owner;
                // Continues only when owner.e is true and owner.l was false. getAndSet sets
                // owner.l first, so concurrent or later runs skip even if this one fails later.
                if (owner.e && !owner.l.getAndSet(true)) {
                    Context context = owner.a;
                    String label = owner.j;
                    int type = owner.t;
                    double samplingRate = owner.i;
                    long configValue = owner.k;
                    Locale locale = Locale.getDefault();
                    if (type == 1) {
                        zzifz.a();
                        throw null;
                    }
                    type -= 2;
                    // After subtracting 2, the owner's type maps as 2→2, 3→3 and 4→4; any other
                    // value maps to 5.
                    int reportedType = type != 0 ? type != 1 ? type != 2 ? 5 : 4 : 3 : 2;
                    zzifg builder = zzaxe.D();
                    long sdkInt = Build.VERSION.SDK_INT;
                    builder.l();
                    ((zzaxe) builder.b).G(sdkInt);
                    String model = Build.MODEL;
                    builder.l();
                    ((zzaxe) builder.b).H(model);
                    String language = locale.getLanguage();
                    builder.l();
                    ((zzaxe) builder.b).I(language);
                    String country = locale.getCountry();
                    builder.l();
                    ((zzaxe) builder.b).K(country);
                    builder.l();
                    ((zzaxe) builder.b).N(label);
                    builder.l();
                    ((zzaxe) builder.b).T(reportedType);
                    builder.l();
                    ((zzaxe) builder.b).U(3);
                    String packageName = context.getPackageName();
                    builder.l();
                    ((zzaxe) builder.b).L(packageName);
                    builder.l();
                    ((zzaxe) builder.b).Q(configValue);
                    // The guard stops a zero or negative rate from being inverted. A rate of 0.25
                    // stores 4, and 0.3 stores 3 because the cast truncates.
                    if (samplingRate > 0.0) {
                        builder.l();
                        ((zzaxe) builder.b).P((int) (1.0 / samplingRate));
                    }
                    PackageManager packageManager = context.getPackageManager();
                    // A failed package lookup is swallowed and leaves the version code unset.
                    try {
                        long versionCode = packageManager.getPackageInfo(context.getPackageName(), 0).versionCode;
                        builder.l();
                        ((zzaxe) builder.b).M(versionCode);
                    } catch (Exception e) {
                    }
                    try {
                        int deviceType;
                        // The features are checked in the order automotive, watch, pc, and the
                        // first match wins. Otherwise the UI mode service chooses between 6 and 2,
                        // and a missing service gives 2.
                        if (packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                            deviceType = 5;
                        } else if (packageManager.hasSystemFeature("android.hardware.type.watch")) {
                            deviceType = 4;
                        } else if (packageManager.hasSystemFeature("android.hardware.type.pc")) {
                            deviceType = 7;
                        } else {
                            UiModeManager uiModeManager = (UiModeManager) context.getSystemService("uimode");
                            deviceType = uiModeManager != null && uiModeManager.getCurrentModeType() == 4 ? 6 : 2;
                        }
                        builder.l();
                        ((zzaxe) builder.b).S(deviceType);
                    } catch (RuntimeException e) {
                    }
                    zzaxe report = (zzaxe) builder.n();
                    // The header is stored under owner.m, the same lock the other mode takes to
                    // read it.
                    synchronized (owner.m) {
                        owner.p.o(report);
                    }
                }
                return;
            }
            default: {
                zzggp owner = this.owner;
                zzifg builder;
                synchronized (owner.m) {
                    zzifg current = owner.p;
                    // A new builder over the owner's current message is made inside the lock, so
                    // the header is not read while mode 0 is writing it.
                    zzifg copy = (zzifg) current.a.z(zzifl.NEW_BUILDER, null);
                    boolean immutable = current.b.n();
                    zzifm message = current.b;
                    if (immutable) {
                        message.u();
                        message = current.b;
                    }
                    copy.b = message;
                    builder = (zzaxd) copy;
                }
                List list;
                synchronized (owner.n) {
                    ArrayList pending = owner.q;
                    // The pending entries are copied and cleared in one step under owner.n, and
                    // owner.r is reset. Entries queued after this point go to a later run.
                    list = zzgxm.y(pending);
                    pending.clear();
                    owner.r = false;
                }
                int size = list.size();
                int n = 0;
                int index = 0;
                while (index < size) {
                    ReportEntry entry = (ReportEntry) list.get(index);
                    // Example with owner.g = 2 and five entries: owner.d is called before the
                    // third and fifth entries are added, and once more after the loop.
                    if (n >= owner.g) {
                        owner.d((zzaxe) builder.n());
                        builder.l();
                        ((zzaxe) builder.b).F();
                        n = 0;
                    }
                    zzifg entryBuilder = zzaxw.D();
                    long startTime = entry.startTime;
                    entryBuilder.l();
                    ((zzaxw) entryBuilder.b).E(startTime);
                    long endTime = entry.endTime;
                    entryBuilder.l();
                    ((zzaxw) entryBuilder.b).F(endTime);
                    long duration = entry.duration;
                    entryBuilder.l();
                    ((zzaxw) entryBuilder.b).I(duration);
                    String description = entry.description;
                    if (description != null) {
                        entryBuilder.l();
                        ((zzaxw) entryBuilder.b).K(description);
                    }
                    Throwable error = entry.error;
                    // Status is 2 for an entry without an error and 3 for one with an error. Only
                    // failed entries carry the class name and the stack trace.
                    int status = error == null ? 2 : 3;
                    entryBuilder.l();
                    ((zzaxw) entryBuilder.b).L(status);
                    if (error != null) {
                        String name = error.getClass().getName();
                        entryBuilder.l();
                        ((zzaxw) entryBuilder.b).G(name);
                        String stackTrace;
                        // The stack trace is printed into a string, and try-with-resources closes
                        // both writers.
                        try (StringWriter writer = new StringWriter(); PrintWriter printWriter = new PrintWriter(writer)) {
                            error.printStackTrace(printWriter);
                            stackTrace = writer.toString();
                        } catch (IOException e) {
                            stackTrace = "";
                        }
                        entryBuilder.l();
                        ((zzaxw) entryBuilder.b).H(stackTrace);
                    }
                    zzaxw built = (zzaxw) entryBuilder.n();
                    builder.l();
                    ((zzaxe) builder.b).E(built);
                    index++;
                    n++;
                }
                // Sends the last partial batch; when nothing was pending, nothing is sent.
                if (n > 0) {
                    owner.d((zzaxe) builder.n());
                    builder.l();
                    ((zzaxe) builder.b).F();
                }
                return;
            }
        }
    }
}
