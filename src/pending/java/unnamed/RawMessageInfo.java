/*
 * Keeps a message's default instance, info string and object table, and decodes an integer flags
 * value from the leading characters of the info string; getSyntax maps two flag bits to a syntax
 * number.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzhr;

public final class RawMessageInfo {
    public final int flags;
    public final String info;

    public RawMessageInfo(zzhr defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;

        int char1 = info.charAt(0);
        if (char1 < 0xD800) {
            this.flags = char1;
            return;
        }

        // Characters at or above 0xD800 carry 13 bits each of a longer value.
        int result = char1 & 0x1FFF;
        int readIndex = 1;

        // Example: chars 0xE005 then 0x0003 give 5 | (3 << 13) = 0x6005; a char below 0xD800 must
        // follow, or charAt throws.
        for (int shift = 13; true; shift += 13) {
            int c = info.charAt(readIndex++);
            if (c < 0xD800) {
                this.flags = result | (c << shift);
                return;
            }
            result |= (c & 0x1FFF) << shift;
        }
    }

    public final Object[] objects;

    public final zzhr defaultInstance;

    /**
     * Bit 0 takes precedence: flags 5 returns 1, flags 4 returns 3, flags 0 returns 2.
     */
    public final int getSyntax() {
        int flags = this.flags;
        if ((flags & 1) != 0) {
            return 1;
        }
        if ((flags & 4) == 4) {
            return 3;
        }
        return 2;
    }
}
