/*
 * Value record describing one zip entry: name, size, compression method, partial and
 * end-of-archive flags, and raw header bytes. equals compares all six fields, treating two null
 * names as equal and comparing header bytes by content. hashCode mixes the same fields in order
 * with the 1000003 multiplier, and toString prints the bytes as a bracketed number list.
 */
package unnamed;

import java.util.Arrays;

public final class ZipEntryInfo {
    public final String name;
    public final long size;
    public final int compressionMethod;
    public final boolean partial;
    public final boolean endOfArchive;
    public final byte[] headerBytes;

    public ZipEntryInfo(String name, long size, int compressionMethod, boolean partial, boolean endOfArchive, byte[] headerBytes) {
        this.name = name;
        this.size = size;
        this.compressionMethod = compressionMethod;
        this.partial = partial;
        this.endOfArchive = endOfArchive;
        // The byte array is stored as passed, so later writes to it change equality and hash.
        this.headerBytes = headerBytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ZipEntryInfo) {
            ZipEntryInfo other = (ZipEntryInfo) obj;
            String str = this.name;
            // Two null names count as equal; Arrays.equals also treats two null byte arrays as
            // equal.
            if (str == null ? other.name == null : str.equals(other.name)) {
                long j = this.size;
                long j2 = other.size;
                if (j == j2 && this.compressionMethod == other.compressionMethod && this.partial == other.partial && this.endOfArchive == other.endOfArchive && Arrays.equals(this.headerBytes, other.headerBytes)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String name = this.name;
        int nameHash = name == null ? 0 : name.hashCode();
        int partialHash = partial ? 1231 : 1237;
        long size = this.size;
        // size >>> 32 ^ size folds the high word into the low one, as Long.hashCode does, and
        // booleans map to 1231 or 1237, as Boolean.hashCode does.
        int hash = (((((nameHash ^ 0xf4243) * 1000003 ^ (int) (size >>> 32 ^ size)) * 1000003 ^ compressionMethod)
                * 1000003 ^ partialHash) * 1000003 ^ (endOfArchive ? 1231 : 1237)) * 1000003;
        return Arrays.hashCode(headerBytes) ^ hash;
    }

    @Override
    public final String toString() {
        String header = Arrays.toString(headerBytes);
        return "ZipEntry{name=" + name + ", size=" + size + ", compressionMethod=" + compressionMethod
                + ", isPartial=" + partial + ", isEndOfArchive=" + endOfArchive + ", headerBytes=" + header + "}";
    }
}
