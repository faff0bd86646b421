/*
 * Value type pairing a filename with raw bytes, where equals, hashCode and toString all depend on
 * the byte contents rather than on the array reference.
 */
package unnamed;

import java.util.Arrays;

public final class FileBlob extends FileEntry {
    public final String filename;
    public final byte[] contents;

    public FileBlob(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof FileBlob) {
            FileEntry file = (FileEntry) object;
            // Two blobs are equal only if their filenames match and their arrays hold the same
            // bytes in the same order, so distinct arrays with equal contents compare equal.
            if (this.filename.equals(((FileBlob) file).filename)) {
                byte[] fileContents = file instanceof FileBlob ? ((FileBlob) file).contents : ((FileBlob) file).contents;
                return Arrays.equals(this.contents, fileContents);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the filename hash with the content hash using the multiplier 1000003, so blobs
        // that are equal above always hash equally.
        return (((this.filename.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.contents));
    }

    @Override
    public final String toString() {
        return "File{filename=" + this.filename + ", contents=" + Arrays.toString(this.contents) + "}";
    }
}
