/*
 * Holds the ping retry settings (attempt limit, first backoff, multiplier, buffering flag) as an
 * immutable value behind zzx's accessors a() through d(). Equality accepts any zzx and compares
 * through those accessors. Hashing follows the same four values, so equal objects hash alike.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.client.zzx;

public final class PingStrategy extends zzx {
    public final int maxAttempts;
    public final int initialBackoffMs;
    public final double backoffMultiplier;
    public final boolean bufferAfterMaxAttempts;

    public PingStrategy(int maxAttempts, int initialBackoffMs, double backoffMultiplier, boolean bufferAfterMaxAttempts) {
        this.maxAttempts = maxAttempts;
        this.initialBackoffMs = initialBackoffMs;
        this.backoffMultiplier = backoffMultiplier;
        this.bufferAfterMaxAttempts = bufferAfterMaxAttempts;
    }

    @Override
    public final int a() {
        return this.maxAttempts;
    }

    @Override
    public final int b() {
        return this.initialBackoffMs;
    }

    @Override
    public final double c() {
        return this.backoffMultiplier;
    }

    @Override
    public final boolean d() {
        return this.bufferAfterMaxAttempts;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof zzx)) {
            return false;
        }
        zzx other = (zzx) obj;
        // The multiplier is compared by its raw bits, so NaN equals NaN and 0.0 differs from -0.0,
        // which matches hashCode.
        if (this.maxAttempts == other.a() && this.initialBackoffMs == other.b() && Double.doubleToLongBits(this.backoffMultiplier) == Double.doubleToLongBits(other.c()) && this.bufferAfterMaxAttempts == other.d()) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long bits = Double.doubleToLongBits(this.backoffMultiplier);
        int multiplierHash = (int) (bits ^ (bits >>> 32));
        // Each step XORs in a field and multiplies by 1000003; the boolean adds 1231 for true and
        // 1237 for false, the same values Boolean.hashCode uses.
        return ((((((this.maxAttempts ^ 1000003) * 1000003) ^ this.initialBackoffMs) * 1000003) ^ multiplierHash) * 1000003) ^ (true != this.bufferAfterMaxAttempts ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        int attempts = this.maxAttempts;
        int attemptsLength = String.valueOf(attempts).length();
        int backoffMs = this.initialBackoffMs;
        int backoffLength = String.valueOf(backoffMs).length();
        double multiplier = this.backoffMultiplier;
        int multiplierLength = String.valueOf(multiplier).length();
        boolean buffer = this.bufferAfterMaxAttempts;
        // The constants are the label lengths: 44 is 25 for "PingStrategy{maxAttempts=" plus 19
        // for ", initialBackoffMs=". 20 and 25 cover the next two labels, and 1 covers the closing
        // brace.
        StringBuilder sb = new StringBuilder(attemptsLength + 44 + backoffLength + 20 + multiplierLength + 25 + String.valueOf(buffer).length() + 1);
        sb.append("PingStrategy{maxAttempts=");
        sb.append(attempts);
        sb.append(", initialBackoffMs=");
        sb.append(backoffMs);
        sb.append(", backoffMultiplier=");
        sb.append(multiplier);
        sb.append(", bufferAfterMaxAttempts=");
        sb.append(buffer);
        sb.append("}");
        return sb.toString();
    }
}
