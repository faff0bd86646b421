/*
 * Wraps a media period so that its timeline is shifted by timeOffsetUs. Positions passed in have
 * the offset subtracted before delegating, and positions returned have it added back;
 * Long.MIN_VALUE and Long.MIN_VALUE + 1 results pass through unchanged. Callbacks from the inner
 * period come back here and are re-sent with this wrapper as the source. Sample streams are
 * exchanged for TimeOffsetSampleStream wrappers holding the same offset.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzabe;
import com.google.android.gms.internal.ads.zzmd;
import com.google.android.gms.internal.ads.zzme;
import com.google.android.gms.internal.ads.zznm;
import com.google.android.gms.internal.ads.zzxl;
import com.google.android.gms.internal.ads.zzxm;
import com.google.android.gms.internal.ads.zzzg;
import com.google.android.gms.internal.ads.zzzh;
import com.google.android.gms.internal.ads.zzzi;
import com.google.android.gms.internal.ads.zzzr;

public final class TimeOffsetMediaPeriod implements zzxm, zzxl {

    public final zzxm mediaPeriod;
    public final long timeOffsetUs;
    /**
     * Set in h; c and f read it and throw NullPointerException if called before h.
     */
    public zzxl callback;

    public TimeOffsetMediaPeriod(zzxm mediaPeriodSource, long offsetUs) {
        this.mediaPeriod = mediaPeriodSource;
        this.timeOffsetUs = offsetUs;
    }

    @Override
    public zzzr a() {
        return mediaPeriod.a();
    }

    @Override
    public void b(long positionUs) {
        mediaPeriod.b(positionUs - timeOffsetUs);
    }

    @Override
    public void c(zzxm period) {
        zzxl callback = this.callback;
        callback.getClass();
        callback.c(this);
    }

    @Override
    public boolean d() {
        return mediaPeriod.d();
    }

    @Override
    public long e() {
        long startTimeUs = mediaPeriod.e();
        // Long.MIN_VALUE is kept as is, because adding the offset would turn it into an ordinary
        // time.
        return startTimeUs == Long.MIN_VALUE ? Long.MIN_VALUE : startTimeUs + timeOffsetUs;
    }

    @Override
    public void f(zzzi source) {
        zzxm period = (zzxm) source;
        zzzh callback = this.callback;
        callback.getClass();
        callback.f(this);
    }

    @Override
    public long g(long positionUs) {
        zzxm mediaPeriod = this.mediaPeriod;
        long timeOffsetUs = this.timeOffsetUs;
        // For example, with an offset of 1000000, a request for 5000000 reaches the inner period
        // as 4000000, and its answer of 4200000 comes back as 5200000.
        return mediaPeriod.g(positionUs - timeOffsetUs) + timeOffsetUs;
    }

    @Override
    public void h(zzxl mediaPeriodCallback, long positionUs) {
        this.callback = mediaPeriodCallback;
        long adjustedPositionUs = positionUs - timeOffsetUs;
        // Passing this rather than the caller's callback routes the inner period's notifications
        // through c and f.
        mediaPeriod.h(this, adjustedPositionUs);
    }

    @Override
    public long i(long positionUs, zznm parameters) {
        zzxm mediaPeriod = this.mediaPeriod;
        long timeOffsetUs = this.timeOffsetUs;
        return mediaPeriod.i(positionUs - timeOffsetUs, parameters) + timeOffsetUs;
    }

    @Override
    public boolean j(zzme mediaPeriodRequest) {
        long startTimeUs = mediaPeriodRequest.a;
        zzmd builder = new zzmd(0);
        builder.b = mediaPeriodRequest.b;
        builder.c = mediaPeriodRequest.c;
        // Only field a is shifted; b and c are copied unchanged.
        builder.a = startTimeUs - timeOffsetUs;
        zzme adjustedRequest = new zzme(builder);
        return this.mediaPeriod.j(adjustedRequest);
    }

    @Override
    public long k(zzabe[] selections, boolean[] retainSameStreams, zzzg[] streams, boolean[] wrapperStreamResets, long positionUs) {
        int length = streams.length;
        zzzg[] sourceStreams = new zzzg[length];
        int i = 0;
        // Unwraps each wrapper to its child stream so the inner period sees its own streams; null
        // slots stay null.
        for (int index = 0; index < streams.length; index = index + 1) {
            TimeOffsetSampleStream wrapper = (TimeOffsetSampleStream) streams[index];
            sourceStreams[index] = (TimeOffsetSampleStream) streams[index] != null ? wrapper.childStream : null;
        }
        long timeOffsetUs = this.timeOffsetUs;
        long positionUs2 = mediaPeriod.k(selections, retainSameStreams, sourceStreams, wrapperStreamResets, positionUs - timeOffsetUs);
        // After delegation, a cleared child clears the slot, an unchanged child keeps its existing
        // wrapper, and a new child gets a fresh wrapper with the same offset.
        while (i < streams.length) {
            zzzg sourceStream = sourceStreams[i];
            if (sourceStream == null) {
                streams[i] = null;
            } else {
                zzzg currentStream = streams[i];
                if (currentStream == null || ((TimeOffsetSampleStream) currentStream).childStream != sourceStream) {
                    streams[i] = new TimeOffsetSampleStream(sourceStream, timeOffsetUs);
                }
            }
            i = i + 1;
        }
        return positionUs2 + timeOffsetUs;
    }

    @Override
    public void o() {
        mediaPeriod.o();
    }

    @Override
    public void o0(long positionUs) {
        mediaPeriod.o0(positionUs - timeOffsetUs);
    }

    @Override
    public long w() {
        long startTimeUs = mediaPeriod.w();
        return startTimeUs == -9223372036854775807L ? -9223372036854775807L : startTimeUs + timeOffsetUs;
    }

    @Override
    public long zzb() {
        long startTimeUs = mediaPeriod.zzb();
        return startTimeUs == Long.MIN_VALUE ? Long.MIN_VALUE : startTimeUs + timeOffsetUs;
    }
}
