/*
 * Tracks an AudioTrack's playback position for an owner. getPlaybackHeadPosition reads the track's
 * 32-bit head counter at most once per 5 units of clock.zzb() time, counts wraparounds, and keeps
 * the last value while the counter seems stuck at zero on SDK 29 and below. getPlaybackPosition
 * turns that count into a position measured from startOffset. While a pause start is recorded it
 * uses an estimate instead, and when timestampMode is nonzero it derives the position from the
 * caller's time. applyPendingLatency resolves a pending sync time once the caller's time reaches
 * it. The value -9223372036854775807L marks a field as unset.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.Build;

import com.google.android.gms.internal.ads.zzdp;
import com.google.android.gms.internal.ads.zzeg;
import com.google.android.gms.internal.ads.zzfm;
import com.google.android.gms.internal.ads.zztd;

import java.lang.reflect.Method;
import java.math.RoundingMode;

public final class AudioTimestampPoller {

    public final jd9 owner;
    public final zzdp clock;
    public final AudioTrack audioTrack;
    public final long[] positionHistory;
    public final int sampleRate;
    public final boolean isPcmEncoding;
    public final kr9 timestampProvider;
    public final float speed = 1.0f;
    public int timestampMode;
    public int latencyCheckCount;
    public long lastPlaybackHeadPosition;
    public long wrapCount;
    public long stuckStartTimeMs;
    public long mediaTimeOffset;
    public long pendingSyncTimeUs;
    public long startOffset;
    public long seekOffset;
    public long lastTimestampPosition;
    public long lastTimestampTimeMs;
    public final long frameDurationUs;
    public long lastLatencyUs;
    public Method getLatencyMethod;
    public long pauseStartUs;
    public long timestampPositionUs;
    public long previousPositionUs;
    public long basePositionUs;

    public AudioTimestampPoller(jd9 owner, zzdp clock, AudioTrack audioTrack, int encoding, int channelCount, int bufferSize) {
        this.owner = owner;
        this.clock = clock;
        this.audioTrack = audioTrack;
        try {
            // If the platform has no getLatency, the field is left null instead of construction
            // failing.
            this.getLatencyMethod = AudioTrack.class.getMethod("getLatency", null);
        } catch (NoSuchMethodException unused) {
            this.getLatencyMethod = null;
        }
        this.positionHistory = new long[10];
        this.previousPositionUs = -9223372036854775807L;
        this.lastLatencyUs = -9223372036854775807L;
        this.timestampProvider = new kr9(audioTrack, owner);
        this.sampleRate = audioTrack.getSampleRate();
        boolean pcm = zzfm.d(encoding);
        this.isPcmEncoding = pcm;
        // Only PCM encodings get a frame duration; for any other encoding it stays unset.
        this.frameDurationUs = pcm ? zzfm.v(this.sampleRate, bufferSize / channelCount) : -9223372036854775807L;
        this.lastPlaybackHeadPosition = 0L;
        this.wrapCount = 0L;
        this.pauseStartUs = -9223372036854775807L;
        this.stuckStartTimeMs = -9223372036854775807L;
        this.seekOffset = 0L;
        this.startOffset = 0L;
        this.pendingSyncTimeUs = -9223372036854775807L;
    }

    public final void applyPendingLatency(long j) {
        long j2 = this.pendingSyncTimeUs;
        // Nothing happens until a sync time is pending and j has reached it. For example, pending
        // 1,000 and j 1,400 give a difference of 400, which is rescaled by speed before
        // conversion.
        if (j2 != -9223372036854775807L && j >= j2) {
            long j3 = j - j2;
            String str = zzfm.a;
            float f = this.speed;
            if (f != 1.0f) {
                j3 = Math.round((double) j3 / f);
            }
            long elapsed = zzfm.t(j3);
            long syncTime = this.clock.zza() - elapsed;
            // The pending value is cleared even if the handler call below is skipped, so each one
            // is used at most once.
            this.pendingSyncTimeUs = -9223372036854775807L;
            zzeg handler = ((zztd) this.owner.a).i;
            handler.getClass();
            // The result reaches the handler only when this runs on the handler's own thread; on
            // any other thread it is dropped.
            if (Thread.currentThread() == handler.a) {
                handler.c(-1, new lb0(syncTime));
                handler.d();
            }
        }
    }

    public final long getPlaybackPosition(long j) {
        long positionFrames;
        long max;
        int i = this.timestampMode;
        // Mode 0 reads the head counter, or the pause estimate. Other modes use the caller's time
        // plus mediaTimeOffset, adjusted for speed.
        if (i == 0) {
            if (this.pauseStartUs != -9223372036854775807L) {
                positionFrames = getEstimatedPositionUs();
            } else {
                positionFrames = getPlaybackHeadPosition();
            }
            max = zzfm.v(this.sampleRate, positionFrames);
        } else {
            max = zzfm.y(j + this.mediaTimeOffset, this.speed);
        }
        long j2 = max - this.startOffset;
        // Results are clamped at zero, so 300 less a startOffset of 500 gives 0. While paused, the
        // result is also capped by the value derived from timestampPositionUs.
        long clamped = Math.max(0L, j2);
        return this.pauseStartUs != -9223372036854775807L ? Math.min(zzfm.v(this.sampleRate, this.timestampPositionUs), clamped) : clamped;
    }

    public final long getPlaybackHeadPosition() {
        if (this.pauseStartUs != -9223372036854775807L) {
            long estimatedPositionUs = getEstimatedPositionUs();
            return Math.min(this.timestampPositionUs, estimatedPositionUs);
        }
        long nowMs = this.clock.zzb();
        // Between reads, the cached count is returned unchanged.
        if (nowMs - this.lastTimestampTimeMs >= 5) {
            AudioTrack audioTrack = this.audioTrack;
            int playState = audioTrack.getPlayState();
            readHead:
            {
                // State 1 is PLAYSTATE_STOPPED. A stopped track is not read, but the read time is
                // still recorded.
                if (playState != 1) {
                    // the head position is an unsigned 32-bit counter
                    long headPosition = audioTrack.getPlaybackHeadPosition() & 0xffffffffL;
                    if (Build.VERSION.SDK_INT <= 29) {
                        // On SDK 29 and below, a zero reading while playing (state 3) after a
                        // nonzero one is treated as a stuck counter. The first such time is stored
                        // in stuckStartTimeMs, and the previous count is kept.
                        if (headPosition == 0 && this.lastPlaybackHeadPosition > 0 && playState == 3) {
                            if (this.stuckStartTimeMs == -9223372036854775807L) {
                                this.stuckStartTimeMs = nowMs;
                            }
                            break readHead;
                        }
                        this.stuckStartTimeMs = -9223372036854775807L;
                    }
                    long j2 = this.lastPlaybackHeadPosition;
                    // A reading smaller than the last one means the unsigned counter wrapped. For
                    // example, 0xFFFFFFF0 followed by 0x10 raises wrapCount to 1, and the method
                    // returns 0x100000010.
                    if (j2 > headPosition) {
                        this.wrapCount++;
                    }
                    this.lastPlaybackHeadPosition = headPosition;
                }
            }
            this.lastTimestampTimeMs = nowMs;
        }
        return (this.wrapCount << 32) + this.lastPlaybackHeadPosition;
    }

    public final long getEstimatedPositionUs() {
        // In PLAYSTATE_PAUSED (2) the base is returned as is. Otherwise the time since
        // pauseStartUs, adjusted by speed, is scaled with the sample rate, rounded up and added to
        // basePositionUs.
        if (this.audioTrack.getPlayState() == 2) {
            return this.basePositionUs;
        }
        return this.basePositionUs + zzfm.w(zzfm.y(zzfm.u(this.clock.zzb()) - this.pauseStartUs, this.speed), this.sampleRate, 1000000L, RoundingMode.UP);
    }
}
