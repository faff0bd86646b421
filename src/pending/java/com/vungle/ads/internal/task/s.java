/*
 * Delayed job scheduler that keeps pending entries in a list, each pairing a job with the uptime
 * at which it falls due. Adding a job stamps it with now plus its delay. If its f() is true, it
 * first drops pending jobs with an equal tag, and then it calls a(). a() hands every due job to
 * the executor and posts e on the main-thread Handler for the earliest remaining due time. Both
 * methods lock the instance.
 */
package com.vungle.ads.internal.task;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.vungle.ads.internal.util.t;
import com.vungle.ads.internal.util.u;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import unnamed.ValueChecks;

public final class s implements h {
    /**
     * Static, so all schedulers post their wake-ups on the one main-looper Handler.
     */
    public static final Handler g = new Handler(Looper.getMainLooper());
    public static final String h;
    public final e a;
    public final Executor b;
    public final n c;
    /**
     * Due time of the last scheduled wake-up, where Long.MAX_VALUE means none is recorded.
     */
    public long f;
    /**
     * Copy-on-write iteration runs over a snapshot, so both loops can remove entries while
     * iterating.
     */
    public final CopyOnWriteArrayList d;
    public final r e;

    static {
        h = "s";
    }

    public s(e creator, com.vungle.ads.internal.executor.j executor, i tracker) {
        creator.getClass();
        executor.getClass();
        this.a = creator;
        this.b = executor;
        this.c = tracker;
        this.f = Long.MAX_VALUE;
        this.d = new CopyOnWriteArrayList();
        // r receives only a weak reference to this scheduler.
        this.e = new r(new WeakReference(this));
    }

    public final synchronized void a(f info) {
        info.getClass();
        f job = info.a();
        if (job != null) {
            String tag = job.d();
            long delay = job.b();
            job.g();
            if (job.f()) {
                for (q pending : (CopyOnWriteArrayList<q>) this.d) {
                    f pendingJob = pending.a();
                    if (ValueChecks.areEqual(pendingJob != null ? pendingJob.d() : null, tag)) {
                        boolean enabled = u.a;
                        String logTag = h;
                        logTag.getClass();
                        t.a(logTag, "replacing pending job with new " + tag);
                        this.d.remove(pending);
                    }
                }
            }
            // For example, uptime 10,000 with delay 2,500 gives an entry due at 12,500.
            this.d.add(new q(SystemClock.uptimeMillis() + delay, job));
            a();
        }
    }

    // Runs every due job and schedules a wake-up for the earliest one still pending.
    public final synchronized void a() {
        // Uptime matches the clock that Handler.postAtTime uses.
        long uptimeMillis = SystemClock.uptimeMillis();
        long next = Long.MAX_VALUE;
        for (q pending : (CopyOnWriteArrayList<q>) this.d) {
            // An entry stamped 12,500 runs once now reaches 12,500 or more.
            if (uptimeMillis >= pending.a) {
                this.d.remove(pending);
                f job = pending.b;
                if (job != null) {
                    this.b.execute(new g(job, this.a, this, this.c));
                }
            } else {
                next = Math.min(next, pending.a);
            }
        }
        // Posts only when a future entry exists and its time differs from the recorded one, so an
        // unchanged 12,500 is not posted again.
        if (!(next == Long.MAX_VALUE || next == this.f)) {
            Handler handler = g;
            // Removing first keeps at most one queued post of e.
            handler.removeCallbacks(this.e);
            handler.postAtTime(this.e, h, next);
        }
        this.f = next;
    }
}
