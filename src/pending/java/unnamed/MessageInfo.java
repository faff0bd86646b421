/*
 * Holds a schema, an info string and an object table, and decodes an int of flags from the start
 * of the string at construction; getKind maps those flags to 1, 2 or 3.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzafc;

public final class MessageInfo {
    public final zzafc schema;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public MessageInfo(zzafc zzafcVar, String str, Object[] objArr) {
        this.schema = zzafcVar;
        this.info = str;
        this.objects = objArr;
        int charAt = str.charAt(0);
        if (charAt < 55296) {
            this.flags = charAt;
            return;
        }
        // Flags continue over further characters, 13 bits per character
        int i = charAt & 8191;
        int i2 = 13;
        int i3 = 1;
        while (true) {
            int i4 = i3 + 1;
            char charAt2 = str.charAt(i3);
            // A character below 55296 ends the value and contributes all its bits. For 0xE001
            // followed by 5, i is 1 and the flags are 1 | 5 << 13 = 40961.
            if (charAt2 >= 55296) {
                i |= (charAt2 & 8191) << i2;
                i2 += 13;
                i3 = i4;
            } else {
                this.flags = i | (charAt2 << i2);
                return;
            }
        }
    }

    /**
     * Bit 1 wins and gives 1; otherwise bit 4 gives 3. So flags 5 give 1, flags 4 give 3, and
     * flags 0 give 2.
     */
    public final int getKind() {
        int i = this.flags;
        if ((i & 1) != 0) {
            return 1;
        }
        return (i & 4) == 4 ? 3 : 2;
    }
}
